/*
 * Boots the test application and prints its main entry points: the AppContext application and
 * package, the Components activity classes, a MultiReceiver handling a broadcast, and a tile state
 * set through ProxyTask. It asserts nothing, and all output goes to standard out.
 */
package app.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import com.follow.clash.TileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** README "Start": boots the Application, prints a few entry points. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        System.out.println("application: " + AppContext.application.getClass().getName());
        System.out.println("packageName(): " + AppContext.packageName());
        System.out.println("Components: " + Components.MAIN_ACTIVITY.getClassName() + ", " + Components.TEMP_ACTIVITY.getClassName());
        // Flag 2 is Context.RECEIVER_EXPORTED, and kind 4 calls the ChangeWatcher.
        AppContext.application.registerReceiver(new MultiReceiver((watchers.ChangeWatcher) () ->
                System.out.println("MultiReceiver: change delivered"), 4), new IntentFilter("example.CHANGE"), 2);
        AppContext.application.sendBroadcast(new Intent("example.CHANGE"));
        // The broadcast is delivered only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        TileService tile = Robolectric.setupService(TileService.class);
        new ProxyTask(tile, 6).emit(model.RunState.START, null);
        System.out.println("ProxyTask: tile state " + tile.getQsTile().getState());
    }
}
