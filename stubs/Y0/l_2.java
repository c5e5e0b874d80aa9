// Stand-in for the media library's listener-set event: one event delivered to one listener.
package Y0;

public interface l_2 {
    void invoke(Object listener);
}
