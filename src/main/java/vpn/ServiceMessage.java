/*
 * Immutable pair of a method name and an untyped payload, which may be null.
 */
package vpn;

public class ServiceMessage {
    public final String method;
    public final Object data;

    public ServiceMessage(String method, Object data) {
        this.method = method;
        this.data = data;
    }
}
