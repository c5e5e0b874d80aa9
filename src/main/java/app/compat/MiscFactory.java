/*
 * Serves several small factory and callback roles from one class, with kind, fixed at
 * construction, choosing what the switching methods return. It supplies executors, media
 * extractors, new empty collections and pass-through transforms, and builds a detached
 * SurfaceTexture-backed Surface for a camera output request. The other methods ignore kind and
 * either forward one call or do nothing.
 */
package app.compat;

import camera.core.OutputSurfaceProvider;
import camera.core.OutputSurfaceRequest;
import camera.internal.SurfaceReleaser;

import components.InstanceCreator;
import components.RegistrarProcessor;

import deferred.DeferredProvider;
import deferred.ProviderHandler;

import executors.MainThreadExecutor;

import function.Transform;

import httpcore.HttpRequest;

import json.InstanceFactory;
import json.OrderedTreeMap;

import media.container.ContainerExtractor;
import media.extractor.MediaExtractor;
import media.extractor.MediaExtractorFactory;
import media.parser.ConfiguredExtractor;
import media.parser.ParsedSample;
import media.text.ParserFactories;

import plugin.Feature;

import tasks.listener.FailureListener;

import util.ExecutorUtil;

import view.ViewCondition;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// One class serving several factory roles; kind selects the role.
public final class MiscFactory implements
        Transform,
        InstanceFactory,
        ViewCondition,
        FailureListener,
        Feature,
        MediaExtractorFactory,
        InstanceCreator,
        ProviderHandler,
        RegistrarProcessor,
        OutputSurfaceProvider {
    public final int kind;

    public MiscFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getExecutor(HttpRequest request) {
        switch (this.kind) {
            // Kinds 24, 25 and 26 read the registrar's a, c and b holders respectively; every
            // other kind runs work on the main-thread executor.
            case 24 -> {
                return ExecutorsRegistrar.a.get();
            }
            case 25 -> {
                return ExecutorsRegistrar.c.get();
            }
            case 26 -> {
                return ExecutorsRegistrar.b.get();
            }
            default -> {
                return MainThreadExecutor.INSTANCE;
            }
        }

    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        // Forwards to the registrar unchanged, so the list is exactly what it declares.
        return componentRegistrar.getComponents();
    }

    @Override
    public MediaExtractor[] createComponents() {
        switch (this.kind) {
            // Each call returns a new one-element array with a fresh extractor; kind 20 gets a
            // configured extractor using the default parser factories, and any other kind gets a
            // container extractor.
            case 20 -> {
                return new MediaExtractor[] {new ConfiguredExtractor(ParserFactories.DEFAULT_FACTORY, 16)};
            }
            default -> {
                return new MediaExtractor[] {new ContainerExtractor()};
            }
        }

    }

    @Override
    public boolean isFocused(View view) {
        // True when the view itself or any of its descendants has focus.
        return view.hasFocus();
    }

    @Override
    public void onInitialized(DeferredProvider provider) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSurfaceAvailable(OutputSurfaceRequest outputSurface) {
        // The texture is detached right after creation so it stays unbound from any GL context,
        // and its buffers match the requested resolution, e.g. 1920x1080 for that request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Size extent = outputSurface.resolution;
        surfaceTexture.setDefaultBufferSize(extent.getWidth(), extent.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The direct executor runs the releaser on whichever thread finishes with the surface, and
        // the releaser is given both the surface and its texture.
        outputSurface.provideSurface(surface, ExecutorUtil.directExecutor(), new SurfaceReleaser(surface, surfaceTexture, 0));
    }

    @Override
    public Object createCollection() {
        // Each call returns a new empty container: kinds 1 to 5 give maps, 6 a list, 7 and 8 sets,
        // and any other kind an ArrayDeque; for example, kind 3 gives a TreeMap that keeps keys
        // sorted.
        switch (this.kind) {
            case 1:
                return new OrderedTreeMap(true);
            case 2:
                return new LinkedHashMap();
            case 3:
                return new TreeMap();
            case 4:
                return new ConcurrentHashMap();
            case 5:
                return new ConcurrentSkipListMap();
            case 6:
                return new ArrayList();
            case 7:
                return new LinkedHashSet();
            case 8:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public Object transform(Object obj) {
        // Kind 0 always yields null, kind 18 returns the input unchanged, and other kinds cast to
        // ParsedSample, which lets null through and throws ClassCastException for other types.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                return null;
            case 18:
                return obj;
            default:
                return (ParsedSample) obj;
        }

    }
}
