/*
 * Lists installed packages for the plugin and runs scans off the caller's thread. getPackages
 * builds the list and caches it. filterPackages and scanPackages are suspend-style entry points
 * that hand the work to scan. scan runs PackageScanCoroutine on the app context's executor and
 * resumes the waiting frame with its result or failure.
 */
package app.packages;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.Action;
import app.bridge.AppContext;
import base.LazyValue;
import com.follow.clash.models.Package;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import results.ResultUtil;
import suspending.SuspendFrame;
import text.TextPattern;

/** The plugin's package state: the scan filter, the exclusions and the parked permission action. */
public final class AppPlugin {
    public final LazyValue<TextPattern> filterPattern;
    public List<String> excludedPackages;
    public boolean permissionResultReceived;
    public Action pendingAction;
    public ArrayList<Package> packages;

    public AppPlugin(String filterRegex, List<String> excludedPackages) {
        // The TextPattern is built from filterRegex on first read, so constructing the plugin does
        // no pattern work.
        this.filterPattern = new LazyValue<>(() -> new TextPattern(filterRegex));
        this.excludedPackages = excludedPackages;
    }

    /** The installed packages but this app's own, listed once and then kept. */
    public static ArrayList<Package> getPackages(AppPlugin host) {
        if (host.packages != null) return host.packages;
        PackageManager pm = AppContext.application.getPackageManager();
        // On API 33 and above the flags come from AndroidCompat.packageFlags(); below that,
        // GET_PERMISSIONS fills requestedPermissions for the internet check.
        List<PackageInfo> infos = Build.VERSION.SDK_INT >= 33
                ? pm.getInstalledPackages(AndroidCompat.packageFlags())
                : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        ArrayList<Package> list = new ArrayList<>();
        String own = AppContext.packageName();
        for (PackageInfo info : infos) {
            if (info.packageName.equals(own)) continue;
            ApplicationInfo app = info.applicationInfo;
            String[] permissions = info.requestedPermissions;
            // Without applicationInfo the label falls back to the package name and the system flag
            // is false. A package whose requested permissions are null or lack INTERNET is marked
            // without internet.
            list.add(new Package(info.packageName,
                    app != null ? pm.getApplicationLabel(app).toString() : info.packageName,
                    app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0,
                    permissions != null && Arrays.asList(permissions).contains(Manifest.permission.INTERNET),
                    info.lastUpdateTime));
        }
        host.packages = list;
        return list;
    }

    /** Suspends until the filtered names are scanned, then gives their JSON array. */
    public static Object filterPackages(AppPlugin host, SuspendFrame frame) {
        // A frame of this type with its sign bit set is being resumed, so it is reused and the bit
        // is cleared. Any other frame is wrapped in a new continuation that starts at state 0.
        PackageFilterContinuation c = frame instanceof PackageFilterContinuation && ((PackageFilterContinuation) frame).state < 0
                ? (PackageFilterContinuation) frame : new PackageFilterContinuation(host, frame);
        if (c.state < 0) c.state -= Integer.MIN_VALUE;
        // State 0 is the first entry: it moves to 1 and returns the suspension marker from scan.
        // State 1 means the frame was resumed, so the stored result is checked for failure and
        // returned.
        if (c.state == 0) {
            c.state = 1;
            return scan(host, c, 0);
        }
        ResultUtil.throwOnFailure(c.result);
        return c.result;
    }

    /** Suspends until every package is listed, then gives their JSON array. */
    public static Object scanPackages(AppPlugin host, SuspendFrame frame) {
        PackageScanContinuation c = frame instanceof PackageScanContinuation && ((PackageScanContinuation) frame).state < 0
                ? (PackageScanContinuation) frame : new PackageScanContinuation(host, frame);
        if (c.state < 0) c.state -= Integer.MIN_VALUE;
        if (c.state == 0) {
            c.state = 1;
            return scan(host, c, 1);
        }
        ResultUtil.throwOnFailure(c.result);
        return c.result;
    }

    static Object scan(AppPlugin host, SuspendFrame c, int variant) {
        // Returns the suspension marker at once. On the executor, any throwable from the coroutine
        // becomes a failure result, so the frame is always resumed.
        AppContext.INSTANCE.context().executor.execute(() -> {
            Object r;
            try {
                r = new PackageScanCoroutine(host, null, variant).invoke(AppContext.INSTANCE, c);
            } catch (Throwable t) {
                r = ResultKt.createFailure(t);
            }
            c.resumeWith(r);
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
