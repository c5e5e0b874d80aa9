/*
 * Robolectric tests for a mixed set of interop helpers: statically initialised handler singletons,
 * ServiceRegistry, coroutine start-up through runUndispatched, list views and counted groups,
 * duration packing, a parcel round trip, small value holders, text width measuring, key dispatch
 * across API levels, RecyclerView scrollbar arithmetic and decoder performance levels. Most tests
 * build their inputs directly and read fields back. Two touch process-wide state: a_2.REGISTERED
 * is measured before and after a class is loaded, and Build.VERSION.SDK_INT is lowered and then
 * restored. The decoder test resets ShadowMediaCodecList between cases so that codecs do not pile
 * up.
 */
package app.interop;

import static app.interop.CoroutineRunner.runUndispatched;
import static app.interop.DurationUtils.*;
import static app.interop.KeyEventDispatcher.*;
import static app.interop.ScrollbarComputations.*;
import static app.interop.VideoDecoderSupport.queryHardwareLevel;
import static org.junit.Assert.*;
import static time.TimeSpanUnit.*;

import android.app.*;
import android.content.Context;
import android.graphics.*;
import android.media.*;
import android.os.*;
import android.text.*;
import android.view.*;
import android.widget.TextView;
import androidx.core.view.l_2;
import androidx.recyclerview.widget.*;
import building.SettingsBuilder;
import collections.*;
import com.pichillilorenzo.flutter_inappwebview_android.webview.a_2;
import coroutines.*;
import dispatch.ScopedCoroutine;
import encoding.ValueEncoder;
import events.Event;
import handlers.ObjectHandler;
import java.io.Serializable;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import nodes.Node;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import spans.*;
import structures.LinkedEntry;
import suppliers.*;
import wrappers.WrappingNode;

@RunWith(RobolectricTestRunner.class)
public class InteropJobsTest {
    /**
     * Shared fixtures: a key-down for A, and refuse, an l_2 lambda that answers false for every
     * event so that dispatch has to fall through to the other routes.
     */
    final KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
    final l_2 refuse = e -> false;
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void classInitRegistersNumberedEntriesAndHandlingThrows() throws Exception {
        // Each spec names a class followed by the first and last tag its loading must register.
        // For example, "RouteRegistrar4 1 4" expects four entries tagged 1, 2, 3 and 4.
        for (String spec : new String[]{"ThrowingHandlerFull 1 9", "RouteRegistrar4 1 4", "WebViewHandlerRegistryNano 3 5"}) {
            String[] p = spec.split(" ");
            // The size is taken before the class is touched, because reading INSTANCE runs its
            // static initialiser and the new entries are the tail appended after this point. The
            // test therefore needs these classes not to have been loaded earlier in the run.
            int before = a_2.REGISTERED.size();
            Object h = Class.forName("app.interop." + p[0]).getField("INSTANCE").get(null);
            List<Map> added = a_2.REGISTERED.subList(before, a_2.REGISTERED.size());
            int first = Integer.parseInt(p[1]);
            assertEquals(spec, Integer.parseInt(p[2]) - first + 1, added.size());
            // Route classes key their entries by RouteTag, and the other classes by
            // WebViewHandlerKey.
            Class key = p[0].startsWith("Route") ? RouteTag.class : WebViewHandlerKey.class;
            for (int i = 0; i < added.size(); i++) {
                HandlerEntry entry = (HandlerEntry) added.get(i).get(key);
                assertEquals(first + i, entry.tag);
                assertEquals(ParamMode.DEFAULT, entry.mode);
            }
            // Whichever interface the singleton implements, passing an Integer reaches code that
            // has no handler for that type and throws with this exact message.
            assertEquals("No handler for java.lang.Integer", assertThrows(IllegalStateException.class, () -> {
                if (h instanceof ValueEncoder) {
                    ((ValueEncoder) h).encode(7, null);
                } else {
                    ((ObjectHandler) h).handle(7, null);
                }
            }).getMessage());
        }
    }

    @Test
    public void registerReplacesHandlerAndClearsBinding() {
        // register stores the handler in label under its class and empties bindings, so an encoder
        // bound earlier for String no longer applies. It returns the registry itself for chaining.
        ServiceRegistry reg = new ServiceRegistry(0);
        ObjectHandler handler = (v, c) -> { };
        ((HashMap) reg.bindings).put(String.class, (ValueEncoder) (v, c) -> { });
        assertSame(reg, reg.register(String.class, handler));
        assertSame(handler, ((HashMap) reg.label).get(String.class));
        assertTrue(((HashMap) reg.bindings).isEmpty());
    }

    @Test
    public void namedRegistryPrintsItsEntries() {
        // A named registry prints its name followed by braces. Entries are added by linking each
        // LinkedEntry after the current tail held in factory and then moving factory to that
        // entry, which gives the order toString prints.
        ServiceRegistry reg = new ServiceRegistry("Name");
        assertEquals("Name{}", reg.toString());
        for (Object value : new Object[]{"v1", new int[]{1, 2}}) {
            LinkedEntry entry = new LinkedEntry(28, false);
            entry.value = value;
            ((LinkedEntry) reg.factory).next = entry;
            reg.factory = entry;
        }
        // Array values print their elements, as in [1, 2], rather than the array's identity
        // string.
        assertEquals("Name{v1, [1, 2]}", reg.toString());
    }

    /**
     * A fresh coroutine with an empty context and no caller to resume.
     */
    static ScopedCoroutine child() {
        return new ScopedCoroutine(EmptyCoroutineContext.INSTANCE, null);
    }

    @Test
    public void runUndispatchedCompletesSuspendsOrThrows() {
        // The same coroutine is started twice. The first block completes it with "r", so a second
        // start on the finished coroutine yields COROUTINE_SUSPENDED instead of the new block's
        // value.
        ScopedCoroutine c = child();
        assertEquals("r", runUndispatched(c, true, c, (a, b) -> "r"));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), runUndispatched(c, true, c, (a, b) -> "again"));
        ScopedCoroutine s = child();
        // A block that suspends on its own passes COROUTINE_SUSPENDED straight through.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(),
            runUndispatched(s, true, s, (a, b) -> IntrinsicsKt.getCOROUTINE_SUSPENDED()));
        RuntimeException boom = new RuntimeException();
        ScopedCoroutine f = child();
        // A WrappedFailure thrown by the block is unwrapped: the original exception is rethrown
        // and also stored as the cause in the coroutine's FailedState.
        assertSame(boom, assertThrows(RuntimeException.class,
            () -> runUndispatched(f, true, f, (a, b) -> { throw new WrappedFailure(boom); })));
        assertSame(boom, ((FailedState) f.state.get()).cause);
        // A child job still running: the caller is resumed with the result once it ends.
        ScopedCoroutine caller = child();
        // w resumes caller when it ends, and kid is a child job of w, so w cannot finish while kid
        // is still running.
        ScopedCoroutine w = new ScopedCoroutine(EmptyCoroutineContext.INSTANCE, caller);
        CompletableJob kid = JobKt.Job(JobKt.getJob(w.getCoroutineContext()));
        // While kid is open, the start returns SUSPENDED and the caller's state is not yet "w".
        // Completing kid lets w finish and hand "w" on to the caller.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), runUndispatched(w, true, w, (a, b) -> "w"));
        assertNotEquals("w", caller.state.get());
        kid.complete();
        assertEquals("w", caller.state.get());
    }

    @Test
    public void timeoutOfSameChildKeepsBlockOutcome() {
        // makeCompleting always reports a TimeoutFailure raised by t itself, imitating a timeout
        // that belongs to the same coroutine.
        ScopedCoroutine t = new ScopedCoroutine(EmptyCoroutineContext.INSTANCE, null) {
            @Override
            public Object makeCompleting(Object proposed) {
                return new FailedState(new TimeoutFailure("t", this), false);
            }
        };
        // With the second argument false, the block's own result wins over that timeout. With
        // true, the TimeoutFailure is thrown instead. With false, a block that throws surfaces its
        // own exception.
        assertEquals("own", runUndispatched(t, false, t, (a, b) -> "own"));
        assertThrows(TimeoutFailure.class, () -> runUndispatched(t, true, t, (a, b) -> "own"));
        assertThrows(IllegalStateException.class,
            () -> runUndispatched(t, false, t, (a, b) -> { throw new IllegalStateException(); }));
    }

    @Test
    public void subListsViewTheBackingList() {
        // Sub-lists are views whose bounds are offsets into the backing list. sub covers indices 1
        // to 4. nested takes sub's indices 1 to 2, which are values 2 and 3 at backing indices 2
        // and 3, so its exclusive internal end is 4.
        FixedArrayList list = Sequence.builder().addAll(Arrays.asList(0, 1, 2, 3, 4, 5)).build();
        FixedArrayList sub = list.subList(1, 5);
        FixedArrayList nested = sub.subList(1, 3);
        assertEquals(Arrays.asList(2, 3), nested);
        assertEquals(4, nested.getInternalEnd());
        // Indices are checked against the sub-list's own size of 4, not against the backing list's
        // size of 6.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(4));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(0, 5));
    }

    @Test
    public void listIteratorKeepsCountAndAttachesOnFirstAdd() {
        // get returns a WrappedList even for a key that is not yet in the map. The first add
        // through its list iterator both raises totalCount and attaches the delegate under the
        // key.
        GroupedValues values = new GroupedValues();
        WrappedList list = values.get("k");
        ListIterator it = list.listIterator();
        it.add("a");
        assertEquals(1, values.totalCount);
        assertSame(list.delegate, values.map.get("k"));
        values.get("k").add("c");
        assertEquals(2, values.totalCount);
        assertEquals(Arrays.asList("a", "c"), values.map.get("k"));
        // An iterator taken before another wrapper adds to the same key goes stale and fails fast
        // on its next use.
        ListIterator stale = values.get("z").listIterator();
        values.get("z").add("x");
        assertThrows(ConcurrentModificationException.class, stale::hasNext);
    }

    @Test
    public void durationsPackNanosOrSaturatedMillis() {
        // Three seconds gives 6_000_000_000, twice the nanosecond count, so the low bit is clear.
        // The saturating form turns this large nanosecond count into 4611686018427 milliseconds
        // doubled plus one, so a set low bit marks milliseconds. Long.MAX_VALUE days saturates to
        // Long.MAX_VALUE.
        assertEquals(6_000_000_000L, durationOf(3, SECONDS));
        assertEquals(4611686018427L * 2 + 1, durationOfSaturated(4611686018427000000L, NANOSECONDS));
        assertEquals(Long.MAX_VALUE, durationOfSaturated(Long.MAX_VALUE, DAYS));
        assertThrows(NullPointerException.class, () -> durationOf(1, null));
    }

    @Test
    public void parcelRoundTripsThroughCreator() {
        ParcelableStringArray a = new ParcelableStringArray();
        a.version = 3;
        a.names = new String[]{"x", "y"};
        // The first int written is a fixed header, checked raw before rewinding. The creator reads
        // that header too, so overwriting it with another value makes createFromParcel throw
        // IllegalArgumentException.
        Parcel p = Parcel.obtain();
        a.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(0xFFFF4F45, p.readInt());
        p.setDataPosition(0);
        ParcelableStringArray b = ParcelableStringArray.CREATOR.createFromParcel(p);
        assertEquals(3, b.version);
        assertArrayEquals(a.names, b.names);
        p.setDataPosition(0);
        p.writeInt(0xFFFF0001);
        p.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> ParcelableStringArray.CREATOR.createFromParcel(p));
    }

    @Test
    public void valueHoldersAndCauseUnwrap() {
        // ClientSettings copies each builder field with a cast, so a String stored in storage
        // makes construction throw ClassCastException.
        SettingsBuilder builder = new SettingsBuilder();
        builder.session = new SessionSettings();
        ClientSettings settings = new ClientSettings(builder);
        assertSame(builder.session, settings.session);
        builder.storage = "wrong";
        assertThrows(ClassCastException.class, () -> new ClientSettings(builder));
        assertThrows(NullPointerException.class, () -> new ProxyConfig(null));
        assertEquals("h", NamedEntryFactory.createLabel("h").name);
        // For this chain of two WrappingNode layers ending in a plain Node, unwrapCause returns
        // null. A null argument throws NullPointerException.
        assertNull(CauseUtilsKt.unwrapCause(new WrappingNode(new WrappingNode(new Node() { }))));
        assertThrows(NullPointerException.class, () -> CauseUtilsKt.unwrapCause(null));
    }

    @Test
    public void compositeListenerReportsEachEvent() {
        ArrayList<Event> seen = new ArrayList<>();
        // The first listener may be null, but the second must not be. The event reaches the second
        // listener unchanged.
        new CompositeEventListener(null, seen::add).onEvent(new Event("e"));
        assertEquals("e", seen.get(0).name);
        assertThrows(NullPointerException.class, () -> new CompositeEventListener(null, null));
    }

    @Test
    public void wrappedSuppliersCallDelegateOnce() {
        int[] calls = new int[1];
        // A supplier that is not serializable gets a wrapper that calls the delegate once, so the
        // second get still returns 1. Wrapping that wrapper again returns it unchanged. A supplier
        // that is already Serializable is wrapped without caching.
        ValueSupplier cached = SerializableWrappers.wrapSerializable(() -> ++calls[0]);
        cached.get();
        assertEquals(1, cached.get());
        assertSame(cached, SerializableWrappers.wrapSerializable(cached));
        ValueSupplier s = SerializableWrappers.wrapSerializable((ValueSupplier & Serializable) () -> "s");
        assertTrue(s instanceof Serializable && !(s instanceof CachingSupplier));
    }

    @Test
    public void textWidthPrefersLayoutThenViewThenCanvas() {
        // Width comes from the first source found. A LayoutRefSpan's layout is used first, then a
        // TextViewRefSpan's view, then the canvas. The canvas gives 77, the view gives 300 - 16 -
        // 16 = 268 once padding is removed, and 123 is returned as soon as the layout span is
        // added.
        Canvas canvas = new Canvas(Bitmap.createBitmap(77, 10, Bitmap.Config.ARGB_8888));
        SpannableString text = new SpannableString("abc");
        assertEquals(77, TextWidthUtils.measureWidth(canvas, text));
        TextView view = new TextView(ctx);
        view.setPadding(16, 0, 16, 0);
        view.layout(0, 0, 300, 50);
        text.setSpan(new TextViewRefSpan(view), 0, 3, 0);
        assertEquals(268, TextWidthUtils.measureWidth(canvas, text));
        text.setSpan(new LayoutRefSpan(StaticLayout.Builder.obtain(text, 0, 3, new TextPaint(), 123).build()), 0, 3, 0);
        assertEquals(123, TextWidthUtils.measureWidth(canvas, text));
    }

    @Test
    public void keysGoToComponentFromApi28AndByHandBelow() {
        // With no component, view or window, nothing handles the key. A component that accepts the
        // event ends dispatch with true. At the current level, trackKeyEvent returns false.
        assertFalse(dispatchKeyEvent(null, null, null, down));
        assertTrue(dispatchKeyEvent(e -> e == down, null, null, down));
        assertFalse(trackKeyEvent(new View(ctx), down));
        // SDK_INT is lowered to 27 to reach the by-hand path, and finally resets it to 35 so that
        // later tests do not run at the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            Activity activity = Robolectric.setupActivity(Activity.class);
            View view = new View(activity);
            ArrayList listeners = new ArrayList();
            listeners.add((View.OnUnhandledKeyEventListener) (v, e) -> true);
            // Unhandled-key listeners are read from this view tag. A listener that returns true
            // makes dispatch succeed even though refuse declines.
            view.setTag(R.id.tag_unhandled_key_listeners, listeners);
            assertTrue(dispatchKeyEvent(refuse, view, null, down));
            assertFalse(dispatchKeyEvent(refuse, new View(activity), null, down));
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
            // The up event that follows a handled down on that view is tracked once. A repeat or a
            // fresh up event then returns false.
            assertTrue(trackKeyEvent(view, up));
            assertFalse(trackKeyEvent(view, up));
            assertFalse(trackKeyEvent(view, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
            // For an activity, a BACK key-down returns true with no listener set. Other keys reach
            // listeners tagged on the decor view.
            assertTrue(dispatchKeyEvent(refuse, null, activity, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            activity.getWindow().getDecorView().setTag(R.id.tag_unhandled_key_listeners, listeners);
            assertTrue(dispatchKeyEvent(refuse, null, activity, down));
            Dialog dialog = new Dialog(activity);
            // The decor view is created before dispatch. A dialog with no key listener reports
            // false, and one whose OnKeyListener consumes the key reports true.
            dialog.getWindow().getDecorView();
            assertFalse(dispatchKeyEvent(refuse, null, dialog, down));
            dialog.setOnKeyListener((d, code, e) -> true);
            assertTrue(dispatchKeyEvent(refuse, null, dialog, down));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void scrollbarMetricsInBothModes() {
        RecyclerView.LayoutManager lm = new RecyclerView.LayoutManager() { };
        RecyclerView.State state = new RecyclerView.State();
        OrientationHelper h = OrientationHelper.createVerticalHelper(lm);
        View start = new View(ctx), end = new View(ctx);
        // With no height or children set, the smooth extent is 0.
        assertEquals(0, computeScrollExtent(state, h, start, end, lm, true));
        // Setup: a height of 200, a start child added with 4 spanning -20 to 30, an end child
        // added with 9 spanning 230 to 280, and 20 items.
        lm.height = 200;
        start.layout(0, -20, 10, 30);
        end.layout(0, 230, 10, 280);
        lm.addView(start, 4);
        lm.addView(end, 9);
        state.itemCount = 20;
        // The smooth extent is the 300-pixel span from -20 to 280 capped at the height of 200. The
        // non-smooth extent counts the positions from 4 to 9, giving 6.
        assertEquals(200, computeScrollExtent(state, h, start, end, lm, true));
        assertEquals(6, computeScrollExtent(state, h, end, start, lm, false));
        // The smooth offset averages 300 px over 6 items to get 50 each. The 4 items before
        // contribute 200, and the start child sits 20 px above the top, giving 220. The non-smooth
        // offset is the 4 items before, or in reverse the 20 - 9 - 1 = 10 items after.
        assertEquals(220, computeScrollOffset(state, h, start, end, lm, true, false));
        assertEquals(4, computeScrollOffset(state, h, start, end, lm, false, false));
        assertEquals(10, computeScrollOffset(state, h, start, end, lm, false, true));
        // The smooth range spreads the 50 px average over all 20 items to get 1000. The non-smooth
        // range is just the item count.
        assertEquals(1000, computeScrollRange(state, h, start, end, lm, true));
        assertEquals(20, computeScrollRange(state, h, start, end, lm, false));
    }

    @Test
    public void hardwareLevelFromDecoderPerformancePoints() {
        // A decoder advertising 1280x720 at 30 fps yields level 1, and one advertising 1920x1080
        // at 60 fps yields level 2. Passing true gives 0 for the same decoder. The reset keeps
        // only one decoder visible to each query.
        addAvcDecoder("1280x720", "30-30");
        assertEquals(1, queryHardwareLevel(false));
        ShadowMediaCodecList.reset();
        addAvcDecoder("1920x1080", "60-60");
        assertEquals(2, queryHardwareLevel(false));
        assertEquals(0, queryHardwareLevel(true));
    }

    private static void addAvcDecoder(String size, String range) {
        MediaFormat f = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        // The performance point is stored on the format under a key built from the size and
        // followed by a fps range string, which is the data these expected levels depend on.
        f.setString("performance-point-" + size + "-range", range);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(f)
                .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build()).build());
    }
}
