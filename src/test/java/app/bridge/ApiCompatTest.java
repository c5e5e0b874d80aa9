/*
 * Robolectric tests that check each ApiCompat helper actually reaches the platform object it
 * targets. Window insets are set on a builder, copied through a second builder and read back per
 * type. The foreground helper is checked through the service shadow. The audio helper is checked
 * by building AudioAttributes. The VPN helpers are checked by reading the builder's private config
 * through reflection.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.net.ProxyInfo;
import android.net.VpnService;
import android.view.WindowInsets;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void insetsSettersReachTheBuiltInsets() {
        // The inset values are distinct, so a setter that writes the wrong type shows up as a
        // mismatch. b and a each feed two setters.
        Insets a = Insets.of(1, 2, 3, 4), b = Insets.of(5, 6, 7, 8), c = Insets.of(9, 1, 2, 3);
        WindowInsets.Builder builder = ApiCompat.newWindowInsetsBuilder();
        ApiCompat.setGestureInsets(builder, a);
        ApiCompat.setMandatoryGestureInsets(builder, b);
        ApiCompat.setStableInsets(builder, c);
        ApiCompat.setSystemWindowInsets(builder, b);
        ApiCompat.setTappableInsets(builder, a);
        // Rebuilding from the built insets also checks that the copying builder keeps every type.
        WindowInsets insets = ApiCompat.newWindowInsetsBuilderFrom(builder.build()).build();
        assertEquals(a, insets.getSystemGestureInsets());
        assertEquals(b, insets.getMandatorySystemGestureInsets());
        assertEquals(c, insets.getStableInsets());
        assertEquals(b, insets.getSystemWindowInsets());
        assertEquals(a, insets.getTappableElementInsets());
    }

    @Test
    public void startForegroundCompatUsesIdOne() {
        Service service = Robolectric.setupService(VpnService.class);
        Notification notification = new Notification();
        ApiCompat.startForegroundCompat(service, notification);
        // The service shadow records the last id and notification passed to startForeground.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void capturePolicyIsOne() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        ApiCompat.setCapturePolicy(builder);
        // The builder is built to confirm the policy survives into the final AudioAttributes.
        assertEquals(1, builder.build().getAllowedCapturePolicy());
    }

    @Test
    public void vpnBuilderGetsProxyAndUnmetered() throws Exception {
        VpnService service = Robolectric.setupService(VpnService.class);
        VpnService.Builder builder = service.new Builder();
        ProxyInfo proxy = ProxyInfo.buildDirectProxy("localhost", 8080);
        ApiCompat.setHttpProxy(builder, proxy);
        ApiCompat.setUnmetered(builder);
        // VpnService.Builder offers no getters, so the test reads its private config object
        // through reflection.
        Field field = VpnService.Builder.class.getDeclaredField("mConfig");
        field.setAccessible(true);
        Object config = field.get(builder);
        assertEquals(proxy, config.getClass().getField("proxyInfo").get(config));
        // Marking the builder unmetered leaves the config's isMetered false.
        assertEquals(false, config.getClass().getField("isMetered").get(config));
    }
}
