/*
 * Serializes the host plugin's package list to JSON inside a coroutine body. Variant 1 encodes
 * every entry from AppPlugin.getPackages as is. Variant 0 takes each package name and drops names
 * covered by host.excludedPackages. It keeps the rest only when the lazily supplied TextPattern
 * matches the package name or a manifest component name. Failing that, for an archive without a
 * top-level firebase- entry, it keeps the package when a class name from a classes*.dex file
 * matches or a dex file is oversized. Most exceptions raised while inspecting one package drop
 * that package rather than ending the scan.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import base.LazyValue;
import base.UnitValue;
import app.bridge.AppContext;
import collections.CollectionSizes;
import collections.CollectionUtil;
import continuations.Resumable;
import coroutines.TaskScope;
import dex.DexTypeRef;
import dex.DexTypeSection;
import dex.ParsedDex;
import iteration.SectionIterator;
import json.JsonSerializer;

import kotlin.jvm.functions.Function2;

import resources.CloseUtil;
import results.ResultUtil;
import runtime.Checks;
import suspending.SuspendBlock;
import text.StringUtil;
import text.TextPattern;

/**
 * Coroutine that serializes the plugin's packages to JSON: variant 0 keeps only the
 * packages that match the filter, variant 1 keeps all of them.
 */
public final class PackageScanCoroutine extends SuspendBlock implements Function2 {

    /**
     * Selects the body that invokeSuspend runs and that create copies: 0 filters, while any other
     * value serializes everything.
     */
    public final int variant;
    public final AppPlugin host;

    /**
     * Arity 2 matches Function2, since the block is invoked with a scope and a continuation.
     */
    public PackageScanCoroutine(AppPlugin host, Resumable continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.host = host;
    }

    /**
     * Builds a fresh instance for each start and ignores value; any variant other than 0 collapses
     * to 1, which takes the same default branch in invokeSuspend.
     */
    @Override
    public Resumable create(Object value, Resumable continuation) {
        switch (variant) {
            case 0:
                return new PackageScanCoroutine(host, continuation, 0);
            default:
                return new PackageScanCoroutine(host, continuation, 1);
        }
    }

    /**
     * Starts the block synchronously: the new instance from create runs invokeSuspend with
     * UnitValue.INSTANCE as its first result, and the scope is only cast.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PackageScanCoroutine) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(
                UnitValue.INSTANCE
        );
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before any package work
                // starts.
                ResultUtil.throwOnFailure(result);

                LazyValue filterLazy = host.filterPattern;
                ArrayList packages = AppPlugin.getPackages(host);
                // CollectionSizes.sizeOrDefault supplies the capacity hint. This branch works on
                // names only, so its JSON is a list of strings, unlike the default branch.
                ArrayList packageNames = new ArrayList(CollectionSizes.sizeOrDefault(packages, 10));
                for (com.follow.clash.models.Package pkg : (ArrayList<com.follow.clash.models.Package>) packages) {
                    packageNames.add(pkg.getPackageName());
                }

                // Collects the packages that match the filter by name, component, dex class or dex size
                ArrayList allowed = new ArrayList();
                // Labelled so exclusion and inspection failures can jump to the next name; only
                // reaching the add at the bottom keeps a name.
                outer:
                for (Object value : packageNames) {
                    String pkgName = (String) value;
                    Context ctx = AppContext.application;
                    Checks.checkNotNull(ctx);
                    PackageManager pm = ctx.getPackageManager();
                    // A null PackageManager drops the package without inspection.
                    if (pm == null) continue;
                    // Exclusion is exact or by dotted prefix: entry com.foo removes com.foo and
                    // com.foo.bar, but not com.foobar.
                    for (String prefix : (List<String>) host.excludedPackages) {
                        if (Checks.areEqual(pkgName, prefix)
                                || StringUtil.startsWith(pkgName, prefix + ".", false)) {
                            continue outer;
                        }
                    }
                    // A package-name match skips all manifest and archive inspection and keeps the
                    // package directly.
                    if (!((TextPattern) filterLazy.getValue()).matches(pkgName)) {
                        boolean flagged = false;
                        ZipFile archive = null;
                        try {
                            PackageInfo pkgInfo;
                            // API 33 and later take the PackageInfoFlags overload; both paths pass
                            // the same flag value.
                            if (Build.VERSION.SDK_INT >= 33) {
                                pkgInfo = pm.getPackageInfo(
                                        pkgName,
                                        PackageManager.PackageInfoFlags.of(8207)
                                );
                            } else {
                                pkgInfo = pm.getPackageInfo(
                                        pkgName,
                                        8207
                                );
                            }
                            // Gathers services, activities, receivers and providers in that order,
                            // skipping null arrays.
                            ArrayList components = new ArrayList();
                            ServiceInfo[] services = pkgInfo.services;
                            if (services != null) {
                                CollectionUtil.addAll(components, services);
                            }
                            ActivityInfo[] activities = pkgInfo.activities;
                            if (activities != null) {
                                CollectionUtil.addAll(components, activities);
                            }
                            ActivityInfo[] receivers = pkgInfo.receivers;
                            if (receivers != null) {
                                CollectionUtil.addAll(components, receivers);
                            }
                            ProviderInfo[] providers = pkgInfo.providers;
                            if (providers != null) {
                                CollectionUtil.addAll(components, providers);
                            }
                            // Stops at the first component whose class name matches; flagged then
                            // keeps the package without opening its archive.
                            Iterator componentIterator = components.iterator();
                            while (true) {
                                if (componentIterator.hasNext()) {
                                    String name = ((ComponentInfo) componentIterator.next()).name;
                                    Checks.checkNotNullValue(name, "name");
                                    if (((TextPattern) filterLazy.getValue()).matches(name)) {
                                        flagged = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }

                            if (!flagged) {
                                ApplicationInfo appInfo = pkgInfo.applicationInfo;
                                if (appInfo != null) {
                                    String publicSourceDir = appInfo.publicSourceDir;
                                    if (publicSourceDir != null) {
                                        archive = new ZipFile(new File(publicSourceDir));
                                    }
                                }
                                // Without an archive path there is nothing to scan, so the package
                                // is dropped.
                                if (archive == null) continue;
                            }
                        } catch (Exception inspectionError) {
                            // A failed package lookup or archive open drops the package.
                            continue;
                        }

                        if (!flagged) {
                            try {
                                boolean anyMatch = false;
                                // First pass: an entry name starting with firebase- skips the dex
                                // pass. With flagged still false, such a package is then dropped
                                // at the check after close.
                                Enumeration entries = archive.entries();
                                Checks.checkNotNullValue(entries, "entries(...)");
                                while (entries.hasMoreElements()) {
                                    String entry = ((ZipEntry) entries.nextElement()).getName();
                                    Checks.checkNotNullValue(entry, "getName(...)");
                                    if (StringUtil.startsWith(entry, "firebase-", false)) {
                                        anyMatch = true;
                                        break;
                                    }
                                }

                                if (!anyMatch) {
                                    Enumeration enumeration = archive.entries();
                                    Checks.checkNotNullValue(enumeration, "entries(...)");
                                    dexScan:
                                    while (enumeration.hasMoreElements()) {
                                        ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                                        String entryName = zipEntry.getName();
                                        Checks.checkNotNullValue(entryName, "getName(...)");
                                        // Second pass: only entries named classes*.dex count, e.g.
                                        // classes.dex or classes2.dex; classes.txt is skipped.
                                        if (StringUtil.startsWith(entryName, "classes", false)) {
                                            if (!entryName.endsWith(".dex"))
                                                continue;
                                            // Oversized dex files count as a match without being parsed
                                            if (zipEntry.getSize() > 15000000L) {
                                                flagged = true;
                                                break;
                                            }
                                            InputStream dexStream = archive.getInputStream(zipEntry);
                                            Checks.checkNotNullValue(dexStream, "getInputStream(...)");
                                            // Wraps the entry in an 8192-byte buffer unless the
                                            // stream is already buffered.
                                            BufferedInputStream buffered = dexStream instanceof BufferedInputStream
                                                    ? (BufferedInputStream) dexStream
                                                    : new BufferedInputStream(dexStream, 8192);
                                            ParsedDex dexFile;
                                            try {
                                                dexFile = ParsedDex.parse(buffered);
                                            } catch (Exception parseError) {
                                                // A dex that fails to parse ends the whole dex pass.
                                                // That leaves flagged false, so the package is
                                                // dropped even if a later dex would match.
                                                break;
                                            }
                                            // Walks the parsed dex's type references one
                                            // DexTypeRef at a time.
                                            DexTypeSection section = new DexTypeSection(dexFile, 0);
                                            SectionIterator iterator = new SectionIterator(section);
                                            while (iterator.hasNext()) {
                                                DexTypeRef type = (DexTypeRef) iterator.next();
                                                String rawType = type.getType();
                                                Checks.checkNotNullValue(rawType, "getType(...)");
                                                // Strips the descriptor's first and last characters,
                                                // then maps separators: Lcom/foo/Bar$Inner; becomes
                                                // com/foo/Bar$Inner, then com.foo.Bar.Inner, which
                                                // is what the pattern sees.
                                                String stripped = rawType.substring(1, type.getType().length() - 1);
                                                Checks.checkNotNullValue(stripped, "substring(...)");
                                                String className = StringUtil.replace(StringUtil.replace(stripped, "/", "."), "$", ".");
                                                // A class match ends both loops with flagged set.
                                                if (((TextPattern) filterLazy.getValue()).matches(className)) {
                                                    flagged = true;
                                                    break dexScan;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable scanError) {
                                // On a scan failure, the archive and the error go to
                                // CloseUtil.closeFinally and the error is rethrown. An Exception
                                // lands in the inner catch and drops the package, while an Error
                                // propagates out of the coroutine.
                                try {
                                    CloseUtil.closeFinally(archive, scanError);
                                    throw scanError;
                                } catch (Exception closeError) {
                                    continue;
                                }
                            }
                            // Closes the archive after a normal pass; a close failure drops the
                            // package even if it matched.
                            try {
                                archive.close();
                            } catch (Exception closeError) {
                                continue;
                            }
                            // Reached only when neither the name nor a component matched, so a dex
                            // match is the last way to keep the package.
                            if (!flagged) continue;
                        }
                    }
                    // Adds the name string, not the Package object.
                    allowed.add(value);
                }
                JsonSerializer jsonInstance = new JsonSerializer();
                return jsonInstance.toJson(allowed);
            }
            // Serializes the full Package objects unfiltered.
            default: {
                ResultUtil.throwOnFailure(result);
                JsonSerializer jsonInstance = new JsonSerializer();
                return jsonInstance.toJson(AppPlugin.getPackages(host));
            }
        }
    }
}
