/*
 * A single broadcast receiver whose behaviour is chosen by the kind code given at construction,
 * with the stored target cast to a different type for each kind. Kind 0 forwards the intent to a
 * producer channel. Kind 1 closes a web view activity on a close action. Kind 2 hands work to an
 * executor. Kind 3 feeds audio capability changes to a watcher, and kind 4 signals a change
 * watcher. Any other kind treats the target as a measurement service that dispatches on the intent
 * action. Target and kind must match, since a mismatch shows up only as a ClassCastException on
 * the first broadcast.
 */
package app.bridge;

import channels.ProducerJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.AudioWatcher;
import audio.Capabilities;

import com.google.android.gms.internal.measurement.W3;

import io.flutter.plugins.urllauncher.WebViewActivity;
import io.sentry.V_2;

import mediautil.ContextTask;
import mediautil.ReceiverHost;

import measurement.Flags;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.TaskScheduler;

import watchers.ChangeWatcher;

public final class MultiReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; the single-argument constructor fixes it at 5, which falls
     * to the default branch.
     */
    public final int kind;
    public final Object target;

    public MultiReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Drops the broadcast when either argument is null.
                if (context != null && intent != null) {
                    ((ProducerJob) this.target).offer(intent);
                }
                return;
            case 1:
                // The constant is on the left, so a null action fails the match instead of
                // throwing; any other action is ignored.
                if ("close action".equals(intent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                    return;
                }
                return;
            case 2:
                ((ReceiverHost) this.target).executor.execute(new ContextTask(this, context, 2));
                return;
            case 3:
                // Skips the sticky broadcast replayed at registration, so the watcher reacts only
                // to later changes.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                AudioWatcher watcher = (AudioWatcher) this.target;
                // Capabilities are re-read from the intent using the watcher's current attributes
                // and device.
                watcher.onCapabilities(Capabilities.read(context, intent, watcher.attributes, watcher.device));
                return;
            case 4:
                ((ChangeWatcher) this.target).onChanged();
                return;
            default:
                MeasurementService service = (MeasurementService) this.target;
                // A null intent or a null action is logged as an error and otherwise ignored.
                if (intent == null) {
                    MeasurementLog logger = service.logger;
                    // Each logger and scheduler is passed to ensureInitialized before use.
                    MeasurementService.ensureInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        MeasurementLog logger = service.logger;
                        MeasurementService.ensureInitialized(logger);
                        logger.error.log("App receiver called with null action");
                        return;
                    } else {
                        // Anything unmatched reaches the unknown-action log.
                        switch (action) {
                            // Work is posted for the trigger action only when the
                            // trigger-notifications flag is on; otherwise the branch returns
                            // without logging.
                            case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                                W3.a();
                                if (service.config.isEnabled(null, Flags.TRIGGER_NOTIFICATIONS)) {
                                    MeasurementLog triggerLogger = service.logger;
                                    MeasurementService.ensureInitialized(triggerLogger);
                                    triggerLogger.debug.log("App receiver notified triggers are available");
                                    TaskScheduler scheduler = service.scheduler;
                                    MeasurementService.ensureInitialized(scheduler);
                                    scheduler.post(new V_2(service, 21));
                                    return;
                                }
                                return;
                            // The batch action logs and posts with no flag check, and its posted
                            // task receives this receiver instead of the service.
                            case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                                MeasurementLog batchLogger = service.logger;
                                MeasurementService.ensureInitialized(batchLogger);
                                batchLogger.debug.log("[sgtm] App Receiver notified batches are available");
                                TaskScheduler batchScheduler = service.scheduler;
                                MeasurementService.ensureInitialized(batchScheduler);
                                batchScheduler.post(new V_2(this, 20));
                                return;
                        }
                        MeasurementLog logger = service.logger;
                        MeasurementService.ensureInitialized(logger);
                        logger.error.log("App receiver called with unknown action");
                        return;
                    }
                }
        }
    }

    /**
     * Constructor for the measurement-service role; no case matches 5, so it takes the default
     * branch.
     */
    public MultiReceiver(MeasurementService service) {
        this.kind = 5;
        this.target = service;
    }
}
