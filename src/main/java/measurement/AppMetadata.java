/*
 * Immutable identity sent with service calls; appInstanceId is null when ServiceClient builds it
 * with withInstanceId false.
 */
package measurement;

// The app's identity, sent with each service call.
public class AppMetadata {
    public final String packageName;
    public final String appId;
    public final String appInstanceId;

    public AppMetadata(String packageName, String appId, String appInstanceId) {
        this.packageName = packageName;
        this.appId = appId;
        this.appInstanceId = appInstanceId;
    }
}
