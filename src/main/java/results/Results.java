/*
 * throwIfFailed only forwards to ResultUtil.throwOnFailure under another name.
 */
package results;

public final class Results {
    private Results() {}

    public static void throwIfFailed(Object result) {
        ResultUtil.throwOnFailure(result);
    }
}
