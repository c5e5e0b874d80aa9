/*
 * Robolectric tests for AppPlugin's package scanning and filtering, its activity and permission
 * result listeners, and AndroidCompat helpers. Packages go into the shadow package manager with
 * generated APK zips that can hold real dex files written by dexlib2. Suspend entry points are
 * driven through a SuspendFrame whose invokeSuspend completes a future, so await blocks until the
 * coroutine resumes. The shared host is built with a pattern and an exclusion list, which the
 * filter test exercises.
 */
package app.packages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actions.Action;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import app.bridge.AppContext;
import back.BackCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Result;
import kotlin.ResultKt;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.immutable.ImmutableClassDef;
import org.jf.dexlib2.immutable.ImmutableDexFile;
import org.jf.dexlib2.writer.io.MemoryDataStore;
import org.jf.dexlib2.writer.pool.DexPool;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    AppPlugin host = new AppPlugin("[hH]it", List.of("ex"));

    /**
     * Writes a dex file holding one public, empty class with the given descriptor, then trims the
     * store's buffer to the bytes actually written.
     */
    static byte[] dex(String type) throws Exception {
        MemoryDataStore store = new MemoryDataStore();
        DexPool.writeTo(store, new ImmutableDexFile(Opcodes.getDefault(),
                List.of(new ImmutableClassDef(type, 1, "Ljava/lang/Object;", null, null, null, null, null))));
        return java.util.Arrays.copyOf(store.getBuffer(), store.getSize());
    }

    // Installs a package whose APK holds the given entries (name, bytes, ...); a null entry list gives no APK.
    void install(String name, String service, Object... entries) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        // With no entries, no APK is written and publicSourceDir stays unset.
        if (entries.length > 0) {
            File apk = tmp.newFile(name + ".apk");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                // Entries alternate between name and bytes, so an odd count would fail on
                // entries[i + 1].
                for (int i = 0; i < entries.length; i += 2) {
                    zip.putNextEntry(new ZipEntry((String) entries[i]));
                    zip.write((byte[]) entries[i + 1]);
                }
            }
            p.applicationInfo.publicSourceDir = apk.getPath();
        }
        // A service name gives the package one ServiceInfo that shares its ApplicationInfo.
        if (service != null) {
            ServiceInfo s = new ServiceInfo();
            s.name = service;
            s.packageName = name;
            s.applicationInfo = p.applicationInfo;
            p.services = new ServiceInfo[] {s};
        }
        shadowOf(AppContext.application.getPackageManager()).installPackage(p);
    }

    Object await(java.util.function.Function<suspending.SuspendFrame, Object> call) throws Exception {
        CompletableFuture<Object> out = new CompletableFuture<>();
        // The call must return COROUTINE_SUSPENDED straight away; the real result arrives later
        // through invokeSuspend, and the get below waits up to ten seconds for it.
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), call.apply(new suspending.SuspendFrame(null) {
            public Object invokeSuspend(Object r) { out.complete(r); return r; }
        }));
        return out.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void filterKeepsByNameComponentDexAndSize() throws Exception {
        byte[] plain = dex("Lorg/x/Plain;");
        install("exhit", null);
        install("ex.hit", null);
        install("app.comp", "app.comp.HitService", "classes.dex", plain);
        install("app.dex", null, "classes.dex", plain, "classes2.dex", dex("Lorg/x/Hit$In;"));
        install("app.big", null, "classes.dex", new byte[15000001]);
        install("app.plain", null, "classes.dex", plain);
        install("app.fire", null, "firebase-a.properties", new byte[0], "classes.dex", dex("Lorg/Hit;"));
        install("app.bad", null, "classes.dex", new byte[8], "classes2.dex", dex("Lorg/Hit;"));
        install("app.none", null);
        Object json = await(f -> AppPlugin.filterPackages(host, f));
        // The kept packages are a name match, a service class match, a match in a secondary dex,
        // and a 15000001-byte dex of zeros kept for its size alone; the excluded name, the plain
        // dex, the APK with firebase properties, the invalid first dex and the package with no APK
        // are dropped, and results keep install order.
        assertEquals("[\"exhit\",\"app.comp\",\"app.dex\",\"app.big\"]", json);
    }

    @Test
    public void scanListsEveryPackageAndFailuresPass() throws Exception {
        install("app.one", null);
        String json = (String) await(f -> AppPlugin.scanPackages(host, f));
        // Each entry uses the package name as its label when none is set.
        assertTrue(json, json.startsWith("[{\"packageName\":\"app.one\",\"label\":\"app.one\",\"system\":false"));
        IllegalStateException e = new IllegalStateException();
        assertThrows(IllegalStateException.class,
                () -> new PackageScanCoroutine(host, null, 1).invokeSuspend(ResultKt.createFailure(e)));
        Object r = await(f -> {
            PackageFilterContinuation c = new PackageFilterContinuation(host, f);
            // At state 1, a resumed failure is handed to the outer frame as a Result.Failure and
            // is not thrown.
            c.state = 1;
            c.resumeWith(ResultKt.createFailure(e));
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        assertSame(e, ((Result.Failure) r).exception);
    }

    @Test
    public void activityResultLaunchesPluginTaskOnlyFor1001Ok() throws Exception {
        ActivityResultListener l = new ActivityResultListener(host);
        int[] wrong = {0};
        host.pendingAction = () -> wrong[0]++;
        // Request 1001 with result 0 and request 7 with -1 both return true but must not run the
        // action; the sleep gives a wrongly launched task time to bump wrong.
        assertTrue(l.onActivityResult(1001, 0, null));
        assertTrue(l.onActivityResult(7, -1, null));
        Thread.sleep(100);
        CountDownLatch ran = new CountDownLatch(1);
        host.pendingAction = ran::countDown;
        assertTrue(l.onActivityResult(1001, -1, null));
        assertTrue(ran.await(10, TimeUnit.SECONDS));
        assertEquals(0, wrong[0]);
    }

    @Test
    public void compatFlagsAndImageBuilder() {
        assertEquals(128, AndroidCompat.applicationFlags().getValue());
        assertEquals(4096, AndroidCompat.packageFlags().getValue());
        assertEquals(0, AndroidCompat.resolveNoFlags().getValue());
        assertEquals(65536, AndroidCompat.resolveDefaultOnlyFlags().getValue());
        ImageReader.Builder b = new ImageReader.Builder(4, 4);
        // The helpers set the format to PRIVATE and the image limit to 7, as the asserts on the
        // built reader show.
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
        // Registration uses priority 1000000 and passes the callback itself.
        assertEquals(List.of(1000000, cb), seen);
        assertSame(cb, AndroidCompat.asBackCallback(cb));
        // asBackCallback only casts, so anything that is not a BackCallback throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> AndroidCompat.asBackCallback("x"));
        Bundle b = new Bundle();
        // getSelectedItems reads the "selectedItems" list and returns null when the key is absent.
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
        // Only request code 1002 is handled; other codes return false and leave both the flag and
        // the action alone.
        assertFalse(l.onRequestPermissionsResult(7, new String[0], new int[0]));
        assertFalse(host.permissionResultReceived);
        assertEquals(0, runs[0]);
        assertTrue(l.onRequestPermissionsResult(1002, new String[0], new int[0]));
        assertTrue(host.permissionResultReceived);
        assertEquals(1, runs[0]);
        assertNull(host.pendingAction);
        Action next = () -> {};
        // The pending action is cleared before it runs, so an action that installs a new one
        // leaves that one in place.
        host.pendingAction = () -> host.pendingAction = next;
        l.onRequestPermissionsResult(1002, new String[0], new int[0]);
        assertSame(next, host.pendingAction);
    }
}
