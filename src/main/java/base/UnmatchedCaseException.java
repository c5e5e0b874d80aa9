package base;

public class UnmatchedCaseException extends kotlin.NoWhenBranchMatchedException {
}
