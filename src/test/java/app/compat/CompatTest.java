/*
 * Robolectric tests that pin down what a group of small compatibility helpers return.
 * CaptureQuirks derives two flags that depend on its mode. OffloadSupport validates its flags when
 * built and closes surfaces only when a flag is set. MiscFactory gives a different result for each
 * kind number. AndroidCompat wraps a set of platform calls in static methods. Each test builds its
 * own inputs and reads public fields or return values. The only state shared across tests is the
 * static DeviceQuirkRegistry.quirks, which one test swaps and restores, and ShadowLog, which is
 * read by tag.
 */
package app.compat;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.graphics.SurfaceTexture;
import android.media.*;
import android.os.StrictMode;
import android.util.Size;
import android.view.*;
import androidx.camera.camera2.internal.compat.quirk.*;
import app.bridge.MultiReceiver;
import camera.core.OutputSurfaceRequest;
import camera.impl.DeferrableSurface;
import camera.impl.Quirks;
import camera.quirk.DeviceQuirkRegistry;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import java.io.BufferedReader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.MalformedInputException;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import media.container.ContainerExtractor;
import media.parser.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void modeOneReadsPreviewAndSnapshotQuirks() {
        // Two lambda quirks, one answering false and one answering true, show that mode 1 goes by
        // each quirk's answer and not merely by the presence of that quirk type: a list holding
        // only `no` still leaves the flag false.
        CaptureIntentPreviewQuirk no = () -> false, yes = () -> true;
        // Mode 1 with an empty quirk list leaves both flags false, which is the baseline for the
        // cases below.
        CaptureQuirks none = new CaptureQuirks(new Quirks(Collections.emptyList()), 1);
        assertFalse(none.captureIntentPreviewSupported);
        assertFalse(none.imageCaptureFailedForVideoSnapshot);
        assertFalse(new CaptureQuirks(new Quirks(Arrays.asList(no)), 1).captureIntentPreviewSupported);
        // A false quirk next to a true one still gives true, so one true answer is enough. The
        // ImageCaptureFailedForVideoSnapshotQuirk instance alone sets the second flag.
        CaptureQuirks both = new CaptureQuirks(new Quirks(Arrays.asList(no, yes, new ImageCaptureFailedForVideoSnapshotQuirk())), 1);
        assertTrue(both.captureIntentPreviewSupported);
        assertTrue(both.imageCaptureFailedForVideoSnapshot);
    }

    @Test
    public void otherModesReadAutoFlashQuirksAndTheDeviceRegistry() {
        Quirks passed = new Quirks(Arrays.asList(new ImageCaptureFailWithAutoFlashQuirk(), new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()));
        // In mode 0, with only the two auto-flash quirks passed, the preview flag reads true and
        // the snapshot flag stays false.
        CaptureQuirks q = new CaptureQuirks(passed, 0);
        assertTrue(q.captureIntentPreviewSupported);
        assertFalse(q.imageCaptureFailedForVideoSnapshot);
        // DeviceQuirkRegistry.quirks is static, so it is swapped for this single case and put back
        // in finally. Without the restore, the injected quirk would stay visible to later tests
        // that read the registry.
        Quirks saved = DeviceQuirkRegistry.quirks;
        DeviceQuirkRegistry.quirks = new Quirks(Arrays.asList(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()));
        try {
            // Mode 2 reports the snapshot flag even though the passed list is empty, so in this
            // mode the flag depends on the registry's quirks and not on the argument.
            assertTrue(new CaptureQuirks(new Quirks(Collections.emptyList()), 2).imageCaptureFailedForVideoSnapshot);
        } finally {
            DeviceQuirkRegistry.quirks = saved;
        }
    }

    @Test
    public void buildCarriesFlagsAndRejectsSecondaryWithoutPrimary() {
        // The second constructor argument lands in secondaryOffloadSupported and the third in
        // secondaryOffloadPreferred. For example, (true, false, true) builds an info with
        // preferred set and supported clear.
        audio.OffloadSupportInfo info = new OffloadSupport(true, false, true).build();
        assertTrue(info.primarySupported && info.secondaryOffloadPreferred && !info.secondaryOffloadSupported);
        // The no-argument constructor leaves every flag false, and with no secondary flag set,
        // build() succeeds.
        assertFalse(new OffloadSupport().build().primarySupported);
        // build() refuses to produce an info when either secondary flag is set without primary
        // support. This call sets the second argument, and the assertion after the message check
        // covers the third.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new OffloadSupport(false, true, false).build());
        assertEquals("Secondary offload attribute fields are true but primary isFormatSupported is false", e.getMessage());
        assertThrows(IllegalStateException.class, () -> new OffloadSupport(false, false, true).build());
    }

    @Test
    public void secondaryUsableNeedsPrimaryAndASecondary() {
        // Secondary offload counts as usable only with primary support plus at least one secondary
        // flag. With primary false, setting both secondary flags still gives false.
        assertTrue(new OffloadSupport(true, true, false).isSecondaryOffloadUsable());
        assertTrue(new OffloadSupport(true, false, true).isSecondaryOffloadUsable());
        assertFalse(new OffloadSupport(false, true, true).isSecondaryOffloadUsable());
    }

    @Test
    public void closeDeferrableSurfacesOnlyWhenAFlagIsSet() {
        DeferrableSurface a = new DeferrableSurface(new Surface(new SurfaceTexture(0)));
        DeferrableSurface b = new DeferrableSurface(new Surface(new SurfaceTexture(0)));
        // Neither call closes anything or logs. The default instance has no flag set, and the
        // flagged instance is given null, which it accepts without throwing.
        new OffloadSupport().closeDeferrableSurfaces(new ArrayList(Arrays.asList(a)));
        new OffloadSupport(false, true, false).closeDeferrableSurfaces(null);
        assertFalse(a.closed);
        assertTrue(ShadowLog.getLogsForTag("ForceCloseDeferrableSurface").isEmpty());
        // With the second-argument flag set, every surface in the list is closed. Only one line is
        // logged under the ForceCloseDeferrableSurface tag for the two surfaces, so the log is per
        // call and not per surface.
        new OffloadSupport(false, true, false).closeDeferrableSurfaces(new ArrayList(Arrays.asList(a, b)));
        assertTrue(a.closed && b.closed);
        assertEquals(1, ShadowLog.getLogsForTag("ForceCloseDeferrableSurface").size());
    }

    @Test
    public void executorsByKind() throws Exception {
        // Kinds 24, 25 and 26 return the very instances held by ExecutorsRegistrar.a, c and b, in
        // that crossed order. Kind 0 returns the main-thread singleton. assertSame shows that no
        // new executor is made per call.
        assertSame(ExecutorsRegistrar.a.get(), new MiscFactory(24).getExecutor(null));
        assertSame(ExecutorsRegistrar.c.get(), new MiscFactory(25).getExecutor(null));
        assertSame(ExecutorsRegistrar.b.get(), new MiscFactory(26).getExecutor(null));
        assertSame(executors.MainThreadExecutor.INSTANCE, new MiscFactory(0).getExecutor(null));
    }

    @Test
    public void componentsAndExtractors() {
        List list = Arrays.asList("x");
        // Kind 0 hands back the exact list the supplier returns, with no copy.
        assertSame(list, new MiscFactory(0).getComponents(() -> list));
        // Kind 20 builds a single ConfiguredExtractor that holds the default parser factory and
        // the flag value 16. Kind 1 puts a ContainerExtractor first.
        media.extractor.MediaExtractor[] configured = new MiscFactory(20).createComponents();
        assertEquals(1, configured.length);
        assertSame(media.text.ParserFactories.DEFAULT_FACTORY, ((ConfiguredExtractor) configured[0]).parserFactory);
        assertEquals(16, ((ConfiguredExtractor) configured[0]).flags);
        assertTrue(new MiscFactory(1).createComponents()[0] instanceof ContainerExtractor);
    }

    @Test
    public void isFocusedFollowsViewFocus() {
        // A real activity is needed so the view is attached to a window and requestFocus can
        // succeed. isFocused reads focus afresh on each call, giving false before the request and
        // true after it.
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        View view = new View(activity);
        view.setFocusable(true);
        activity.setContentView(view);
        assertFalse(new MiscFactory(0).isFocused(view));
        view.requestFocus();
        assertTrue(new MiscFactory(0).isFocused(view));
    }

    @Test
    public void surfaceIsProvidedAndReleasedWithTheRequest() {
        // onSurfaceAvailable stores a valid Surface on the request. Releasing the request
        // invalidates that same Surface, so the surface lives exactly as long as the request.
        OutputSurfaceRequest request = new OutputSurfaceRequest(new Size(64, 48));
        new MiscFactory(0).onSurfaceAvailable(request);
        Surface surface = request.surface;
        assertTrue(surface.isValid());
        request.release();
        assertFalse(surface.isValid());
    }

    @Test
    public void collectionsByKind() {
        // The expected class for each kind, indexed 0 to 9. ArrayDeque appears at both 0 and 9.
        // The loop runs over this array's length, so a new kind needs its class added here.
        Class[] types = {ArrayDeque.class, json.OrderedTreeMap.class, LinkedHashMap.class, TreeMap.class, ConcurrentHashMap.class,
                ConcurrentSkipListMap.class, ArrayList.class, LinkedHashSet.class, TreeSet.class, ArrayDeque.class};
        for (int kind = 0; kind < types.length; kind++) {
            Object made = new MiscFactory(kind).createCollection();
            assertEquals(types[kind], made.getClass());
            // Every kind builds a fresh collection on each call and never hands out a shared
            // instance.
            assertNotSame(made, new MiscFactory(kind).createCollection());
        }
    }

    @Test
    public void transformsByKind() {
        // Kind 0 accepts a list and returns null but throws ClassCastException for a plain Object.
        // Kind 18 passes any object through unchanged.
        assertNull(new MiscFactory(0).transform(new ArrayList()));
        Object in = new Object();
        assertSame(in, new MiscFactory(18).transform(in));
        ParsedSample sample = new ParsedSample();
        // Kind 3 returns a ParsedSample, or null, exactly as given. It throws ClassCastException
        // for any other type.
        assertSame(sample, new MiscFactory(3).transform(sample));
        assertNull(new MiscFactory(3).transform(null));
        assertThrows(ClassCastException.class, () -> new MiscFactory(3).transform(in));
        assertThrows(ClassCastException.class, () -> new MiscFactory(0).transform(in));
    }

    @Test
    public void unbufferedIoPolicyIsAdded() {
        StrictMode.ThreadPolicy.Builder b = new StrictMode.ThreadPolicy.Builder();
        // applyUnbufferedIoPolicy changes the builder in place, so the text of its built policy
        // differs from that of a fresh default policy.
        AndroidCompat.applyUnbufferedIoPolicy(b);
        assertNotEquals(new StrictMode.ThreadPolicy.Builder().build().toString(), b.build().toString());
    }

    @Test
    public void serviceChannelIsCreatedAndFound() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Each lookup returns null until a channel with the matching id is registered. The service
        // channel's id comes from createServiceChannel, and the availability lookup matches the
        // fixed id registered below.
        assertNull(AndroidCompat.getServiceChannel(nm));
        NotificationChannel channel = AndroidCompat.createServiceChannel();
        // createServiceChannel only builds the channel, at low importance. Nothing is registered
        // until createNotificationChannel is called with it.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        nm.createNotificationChannel(channel);
        assertEquals(channel.getId(), AndroidCompat.getServiceChannel(nm).getId());
        assertNull(AndroidCompat.getGmsAvailabilityChannel(nm));
        nm.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", "gms", NotificationManager.IMPORTANCE_LOW));
        assertNotNull(AndroidCompat.getGmsAvailabilityChannel(nm));
    }

    @Test
    public void audioFocusBuilderDoesNotPauseWhenDucked() {
        // disableAudioPauseWhenDucked returns the builder it was given, so calls can be chained
        // before build().
        AudioFocusRequest.Builder builder = AndroidCompat.createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        assertSame(builder, AndroidCompat.disableAudioPauseWhenDucked(builder));
        assertFalse(builder.build().willPauseWhenDucked());
    }

    @Test
    public void registeredReceiverGetsBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger changes = new AtomicInteger();
        // The counter is adapted to a ChangeWatcher, so each broadcast the receiver delivers
        // increments it once.
        MultiReceiver receiver = new MultiReceiver((watchers.ChangeWatcher) changes::incrementAndGet, 4);
        // The intent names the app's own package, so it can still reach this receiver even though
        // the receiver was registered as not exported.
        assertNull(AndroidCompat.registerNotExportedReceiver(context, receiver, new IntentFilter("compat.CHANGED")));
        context.sendBroadcast(new Intent("compat.CHANGED").setPackage(context.getPackageName()));
        // Robolectric holds broadcasts on the main looper until it is idled, so the count is only
        // checked after this call.
        ShadowLooper.idleMainLooper();
        assertEquals(1, changes.get());
    }

    @Test
    public void utf8ReaderRejectsMalformedBytes() throws Exception {
        Path file = Files.createTempFile("compat", ".txt");
        // The byte 0xFF is never valid in UTF-8. A reader that reports malformed input must
        // therefore throw on readLine instead of substituting a replacement character.
        Files.write(file, new byte[]{'o', (byte) 0xFF, 'k'});
        try (BufferedReader reader = AndroidCompat.openUtf8Reader(file)) {
            assertThrows(MalformedInputException.class, reader::readLine);
        }
    }

    @Test
    public void languageRangeAndUnreflectSpecial() {
        // The range comes back lower-cased with the default weight of 1.0. A tag containing '_'
        // and '!' is rejected with IllegalArgumentException.
        Locale.LanguageRange range = AndroidCompat.newLanguageRange("en-US");
        assertEquals("en-us", range.getRange());
        assertEquals(1.0, range.getWeight(), 0);
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.newLanguageRange("en_US!"));
        // A public lookup lacks the private access that unreflectSpecial requires, so
        // IllegalAccessException is expected.
        assertThrows(IllegalAccessException.class, () -> AndroidCompat.unreflectSpecialMethod(
                MethodHandles.publicLookup(), Object.class.getMethod("toString")));
    }
}
