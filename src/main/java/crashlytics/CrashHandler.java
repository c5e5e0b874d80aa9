/*
 * Holds the ReportController it was built with and has no logic of its own.
 */
package crashlytics;

public class CrashHandler {
    public final ReportController controller;

    public CrashHandler(ReportController controller) {
        this.controller = controller;
    }
}
