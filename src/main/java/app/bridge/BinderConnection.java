/*
 * Service connection that turns bind callbacks into (binder, message) pairs offered to a producer
 * channel. Success gives the binder with an empty message. A null binder or a disconnect gives
 * null with a reason.
 */
package app.bridge;

import channels.Producer;
import channels.ProducerJob;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.Pair;

public final class BinderConnection implements ServiceConnection {
    public final Producer callback;

    public BinderConnection(Producer callback) {
        this.callback = callback;
    }

    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        if (binder != null) {
            ((ProducerJob) this.callback).offer(new Pair(binder, ""));
        } else {
            ((ProducerJob) this.callback).offer(new Pair(null, "Binder empty"));
        }
    }

    /**
     * A later disconnect is reported the same way as a failed bind.
     */
    public void onServiceDisconnected(ComponentName componentName) {
        ((ProducerJob) this.callback).offer(new Pair(null, "Service disconnected"));
    }
}
