package causes;

/** A cause value; what CauseUtilsKt.unwrapCause returns. */
public class Cause {
}
