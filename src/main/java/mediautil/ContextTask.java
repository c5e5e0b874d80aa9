/*
 * Runs a broadcast for a MultiReceiver. For kind 2 it passes the context to the ReceiverHost held
 * as that receiver's target, and any other kind does nothing.
 */
package mediautil;

import android.content.Context;

import app.bridge.MultiReceiver;

public class ContextTask implements Runnable {
    public final Object owner;
    public final Context context;
    public final int kind;

    public ContextTask(Object owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((ReceiverHost) ((MultiReceiver) owner).target).handleBroadcast(context);
        }
    }
}
