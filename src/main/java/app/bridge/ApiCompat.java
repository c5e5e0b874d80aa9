/*
 * Static wrappers that each forward to one framework method on a WindowInsets builder, a Service,
 * an AudioAttributes builder or a VpnService builder. Most pass their arguments through unchanged.
 * The foreground, capture-policy and metered wrappers supply fixed values themselves. No state is
 * kept between calls.
 */
package app.bridge;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.net.ProxyInfo;
import android.net.VpnService;
import android.view.WindowInsets;

/**
 * Declared abstract and holding only static members, so it is never instantiated.
 */
public abstract class ApiCompat {
    public static void setGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Maps to the tappable-element insets setter; the shorter name belongs to this class only.
     */
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Seeds the builder from an existing WindowInsets, so the setters above can override just some
     * inset types and keep the rest.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * The special-use type must also be declared for this service in the manifest, or the platform
     * rejects the call.
     */
    public static void startForegroundCompat(Service service, Notification notification) {
        // Reusing id 1 replaces the same notification.
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    /**
     * Lets any app capture this audio, whatever capture policy the builder held before.
     */
    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void setHttpProxy(VpnService.Builder builder, ProxyInfo proxyInfo) {
        builder.setHttpProxy(proxyInfo);
    }

    /**
     * Marks the VPN network as not metered, whatever the underlying network is.
     */
    public static void setUnmetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
