// Stand-in for the camera library's surface provider.
package D;

public interface q0_2 {
    void g(F0 request);
}
