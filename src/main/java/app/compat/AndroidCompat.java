/*
 * Static helpers that each wrap one platform call taking newer-API types or flags, such as
 * notification channels, audio focus requests, receivers that are not exported, UTF-8 file readers
 * and special method handles.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.os.StrictMode;

import app.bridge.MultiReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public abstract class AndroidCompat {
    public static void applyUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel createServiceChannel() {
        // Low importance shows the channel's notifications without sound.
        return new NotificationChannel("FlClash", "SERVICE_CHANNEL",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static AudioFocusRequest.Builder disableAudioPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // With pausing turned off, the system lowers the volume instead of expecting playback to
        // pause when focus is ducked.
        return builder.setWillPauseWhenDucked(false);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static Intent registerNotExportedReceiver(Context context,
                                                     MultiReceiver receiver,
                                                     IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static BufferedReader openUtf8Reader(java.nio.file.Path path) throws IOException {
        // The reader decodes strictly as UTF-8, so malformed bytes cause an exception during
        // reading instead of being replaced.
        return Files.newBufferedReader(path, StandardCharsets.UTF_8);
    }

    public static void placeholder() {
    }

    public static NotificationChannel getServiceChannel(NotificationManager notificationManager) {
        // Returns null if the channel has not been created yet.
        return notificationManager.getNotificationChannel("FlClash");
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void placeholderVoid() {
    }

    public static java.lang.invoke.MethodHandle unreflectSpecialMethod(
            java.lang.invoke.MethodHandles.Lookup lookup,
            java.lang.reflect.Method method
    ) throws IllegalAccessException {
        // unreflectSpecial binds the handle to that exact implementation, skipping overrides, with
        // the given class as the special caller; the lookup must have private access to it or
        // IllegalAccessException is thrown.
        return lookup.unreflectSpecial(method, im.crisp.client.internal.m.b_2.class);
    }

    public static Locale.LanguageRange newLanguageRange(String range) {
        return new Locale.LanguageRange(range);
    }
}
