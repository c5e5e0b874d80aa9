// Stand-in for the media library's listener-set flush callback: called per listener with the flushed event flags.
package Y0;

public interface m_2 {
    void g(Object listener, V0.m_2 flags);
}
