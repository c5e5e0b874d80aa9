package app.compat;

import static org.junit.Assert.*;

import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import camera.core.OutputSurfaceRequest;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import executors.MainThreadExecutor;
import java.util.*;
import java.util.concurrent.*;
import json.OrderedTreeMap;
import media.container.ContainerExtractor;
import media.extractor.MediaExtractor;
import media.parser.ConfiguredExtractor;
import media.parser.ParsedSample;
import media.text.ParserFactories;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class MiscFactoryTest {
    @Test
    public void executorsByKind() throws Exception {
        Object a = new MiscFactory(24).getExecutor(null);
        assertSame(a, new MiscFactory(24).getExecutor(null));
        assertSame(ExecutorsRegistrar.c.get(), new MiscFactory(25).getExecutor(null));
        assertSame(ExecutorsRegistrar.b.get(), new MiscFactory(26).getExecutor(null));
        assertNotSame(a, ExecutorsRegistrar.b.get());
        assertSame(MainThreadExecutor.INSTANCE, new MiscFactory(0).getExecutor(null));
        assertEquals("ran", ((ScheduledExecutorService) a).submit(() -> "ran").get(5, TimeUnit.SECONDS));
    }

    @Test
    public void componentsAndExtractors() {
        List list = Arrays.asList("x");
        assertSame(list, new MiscFactory(0).getComponents(() -> list));
        MediaExtractor[] configured = new MiscFactory(20).createComponents();
        assertEquals(1, configured.length);
        assertSame(ParserFactories.DEFAULT_FACTORY, ((ConfiguredExtractor) configured[0]).parserFactory);
        assertEquals(16, ((ConfiguredExtractor) configured[0]).flags);
        assertTrue(new MiscFactory(1).createComponents()[0] instanceof ContainerExtractor);
    }

    @Test
    public void isFocusedFollowsViewFocus() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        view.setFocusable(true);
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
        assertFalse(new MiscFactory(0).isFocused(view));
        view.requestFocus();
        assertTrue(new MiscFactory(0).isFocused(view));
    }

    @Test
    public void surfaceIsProvidedAndReleasedWithTheRequest() {
        OutputSurfaceRequest request = new OutputSurfaceRequest(new Size(64, 48));
        new MiscFactory(0).onSurfaceAvailable(request);
        Surface surface = request.surface;
        assertTrue(surface.isValid());
        request.release();
        assertFalse(surface.isValid());
    }

    @Test
    public void collectionsByKind() {
        Class[] types = {ArrayDeque.class, OrderedTreeMap.class, LinkedHashMap.class, TreeMap.class, ConcurrentHashMap.class,
                ConcurrentSkipListMap.class, ArrayList.class, LinkedHashSet.class, TreeSet.class, ArrayDeque.class};
        for (int kind = 0; kind < types.length; kind++) {
            Object made = new MiscFactory(kind).createCollection();
            assertEquals(types[kind], made.getClass());
            assertNotSame(made, new MiscFactory(kind).createCollection());
        }
        Map ordered = (Map) new MiscFactory(1).createCollection();
        ordered.put("b", 1);
        ordered.put("a", null);
        assertEquals(Arrays.asList("b", "a"), new ArrayList(ordered.keySet()));
    }

    @Test
    public void transformsByKind() {
        assertNull(new MiscFactory(0).transform(new ArrayList()));
        Object in = new Object();
        assertSame(in, new MiscFactory(18).transform(in));
        ParsedSample sample = new ParsedSample();
        assertSame(sample, new MiscFactory(3).transform(sample));
        assertNull(new MiscFactory(3).transform(null));
        assertThrows(ClassCastException.class, () -> new MiscFactory(3).transform(in));
        assertThrows(ClassCastException.class, () -> new MiscFactory(0).transform(in));
    }
}
