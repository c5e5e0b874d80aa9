/*
 * Holds the log, config and scheduler handed in, and counts how often trigger and batch work was
 * asked for. Each on...Available call adds one to its counter.
 */
package measurement;

/** The measurement service: its log, settings and worker, and the work broadcasts ask for. */
public class MeasurementService {
    public MeasurementLog logger;
    public MeasurementConfig config;
    public TaskScheduler scheduler;
    public int triggerRuns;
    public int batchRuns;

    public MeasurementService(MeasurementLog logger, MeasurementConfig config, TaskScheduler scheduler) {
        this.logger = logger;
        this.config = config;
        this.scheduler = scheduler;
    }

    public static void ensureInitialized(Object component) {
        // Passes ready as true, so this only throws when the component is null.
        MeasurementHost.require(component, true);
    }

    public void onTriggersAvailable() {
        triggerRuns++;
    }

    public void onBatchesAvailable() {
        batchRuns++;
    }
}
