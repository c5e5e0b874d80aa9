/*
 * Immutable holder for one result code, which toString prints for logs.
 */
package common;

// A connection result: 0 success, 4 sign-in failed, 7777 service temporarily unavailable.
public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{errorCode=" + errorCode + "}";
    }
}
