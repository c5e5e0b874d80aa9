// Stand-in for RecyclerView's default item animator: runs queued change animations (RunnableTask kind 12).
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.interop.RunnableTask;

public class i_2 {
    public final ArrayList r = new ArrayList();
    public long f = 250;
    public final ArrayList n = new ArrayList();

    public void runChanges(ArrayList<g_2> changes) {
        ArrayList<g_2> list = new ArrayList<>(changes);
        n.add(list);
        // Changes start at once; RecyclerView delays them behind pending removals.
        new Handler(Looper.getMainLooper()).post(new RunnableTask(list, this, 12));
    }

    public void onChangeFinished(g0_2 holder) {
        r.remove(holder);
    }
}
