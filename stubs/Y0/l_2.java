// Stand-in for the media library's listener-set event: one event delivered to one listener (events.ListenerEvent).
package Y0;

public interface l_2 extends events.ListenerEvent {
}
