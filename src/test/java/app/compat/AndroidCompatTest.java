package app.compat;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;
import app.bridge.MultiReceiver;
import java.io.BufferedReader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.MalformedInputException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void unbufferedIoPolicyIsAdded() {
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        AndroidCompat.applyUnbufferedIoPolicy(builder);
        assertNotEquals(new StrictMode.ThreadPolicy.Builder().build().toString(), builder.build().toString());
    }

    @Test
    public void serviceChannelIsCreatedAndFound() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNull(AndroidCompat.getServiceChannel(nm));
        NotificationChannel channel = AndroidCompat.createServiceChannel();
        assertEquals("SERVICE_CHANNEL", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        nm.createNotificationChannel(channel);
        assertEquals(channel.getId(), AndroidCompat.getServiceChannel(nm).getId());
        assertNull(AndroidCompat.getGmsAvailabilityChannel(nm));
        nm.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", "gms", NotificationManager.IMPORTANCE_LOW));
        assertNotNull(AndroidCompat.getGmsAvailabilityChannel(nm));
    }

    @Test
    public void audioFocusBuilderDoesNotPauseWhenDucked() {
        AudioFocusRequest.Builder builder = AndroidCompat.createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        assertSame(builder, AndroidCompat.disableAudioPauseWhenDucked(builder));
        AudioFocusRequest request = builder.build();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, request.getFocusGain());
        assertFalse(request.willPauseWhenDucked());
    }

    @Test
    public void registeredReceiverGetsBroadcasts() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger changes = new AtomicInteger();
        MultiReceiver receiver = new MultiReceiver((watchers.ChangeWatcher) changes::incrementAndGet, 4);
        assertNull(AndroidCompat.registerNotExportedReceiver(context, receiver, new IntentFilter("compat.CHANGED")));
        context.sendBroadcast(new Intent("compat.CHANGED").setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(1, changes.get());
    }

    @Test
    public void utf8ReaderRejectsMalformedBytes() throws Exception {
        Path file = Files.createTempFile("compat", ".txt");
        Files.write(file, new byte[]{'o', (byte) 0xFF, 'k'});
        try (BufferedReader reader = AndroidCompat.openUtf8Reader(file)) {
            assertThrows(MalformedInputException.class, reader::readLine);
        }
        Files.write(file, "h\u00e9".getBytes("UTF-8"));
        try (BufferedReader reader = AndroidCompat.openUtf8Reader(file)) {
            assertEquals("h\u00e9", reader.readLine());
        }
    }

    @Test
    public void languageRangeAndUnreflectSpecial() {
        Locale.LanguageRange range = AndroidCompat.newLanguageRange("en-US");
        assertEquals("en-us", range.getRange());
        assertEquals(1.0, range.getWeight(), 0);
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.newLanguageRange("en_US!"));
        assertThrows(IllegalAccessException.class, () -> AndroidCompat.unreflectSpecialMethod(
                MethodHandles.publicLookup(), Object.class.getMethod("toString")));
    }
}
