// Stand-in for the media library's playback error.
package V0;

public class H_2 extends Exception {
    public H_2(String message) {
        super(message);
    }
}
