/*
 * Mutable app identity that ServiceClient reads when it builds AppMetadata.
 */
package measurement;

// The current app id and the state tied to it.
public class AppIdentity {
    public String currentId;
    public String appInstanceId;
    public long sessionId;

    /**
     * currentId is kept; only the instance id and session id go back to null and 0.
     */
    public void resetState() {
        appInstanceId = null;
        sessionId = 0;
    }
}
