package app.packages;

import static org.junit.Assert.*;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import back.BackCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    AppPlugin host = new AppPlugin("x", List.of());

    @Test
    public void compatFlagsAndImageBuilder() {
        assertEquals(128, AndroidCompat.applicationFlags().getValue());
        assertEquals(4096, AndroidCompat.packageFlags().getValue());
        assertEquals(0, AndroidCompat.resolveNoFlags().getValue());
        assertEquals(65536, AndroidCompat.resolveDefaultOnlyFlags().getValue());
        ImageReader.Builder b = new ImageReader.Builder(4, 4);
        AndroidCompat.configureImageFormat(b);
        AndroidCompat.limitMaxImages(b);
        ImageReader r = b.build();
        assertEquals(ImageFormat.PRIVATE, r.getImageFormat());
        assertEquals(7, r.getMaxImages());
    }

    @Test
    public void compatBackCallbacksAndSelection() {
        List<Object> seen = new ArrayList<>();
        OnBackInvokedDispatcher d = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback cb) { seen.add(p); seen.add(cb); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback cb) {}
        };
        BackCallback cb = () -> {};
        AndroidCompat.registerBackCallback(d, cb);
        assertEquals(List.of(1000000, cb), seen);
        assertSame(cb, AndroidCompat.asBackCallback(cb));
        assertThrows(ClassCastException.class, () -> AndroidCompat.asBackCallback("x"));
        Bundle b = new Bundle();
        assertNull(AndroidCompat.getSelectedItems(b));
        ArrayList<Parcelable> items = new ArrayList<>(List.of(new Bundle()));
        b.putParcelableArrayList("selectedItems", items);
        assertEquals(items, AndroidCompat.getSelectedItems(b));
    }

    @Test
    public void permissionResultRunsPendingActionOnce() {
        int[] runs = {0};
        host.pendingAction = () -> runs[0]++;
        PermissionResultListener l = new PermissionResultListener(host);
        assertTrue(l.onRequestPermissionsResult(7, new String[0], new int[0]));
        assertFalse(host.permissionResultReceived);
        assertTrue(l.onRequestPermissionsResult(1002, new String[0], new int[0]));
        assertTrue(host.permissionResultReceived);
        assertEquals(1, runs[0]);
        assertNull(host.pendingAction);
    }
}
