/*
 * Thin static wrappers around platform calls from API level 33: typed PackageManager flag objects,
 * ImageReader.Builder settings, back-gesture callback registration and the class-typed Bundle list
 * read. Callers pass in the platform object, and each method performs exactly one call or cast on
 * it.
 */
package app.packages;

import android.content.pm.PackageManager;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import back.BackCallback;

import java.util.ArrayList;

/**
 * Helpers for calls to newer platform APIs.
 */
public abstract class AndroidCompat {

    public static PackageManager.ApplicationInfoFlags applicationFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags packageFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags resolveNoFlags() {
        // Zero requests no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveDefaultOnlyFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void configureImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(android.graphics.ImageFormat.PRIVATE);
    }

    public static void limitMaxImages(ImageReader.Builder builder) {
        // Caps how many images the built reader can have acquired at once at seven.
        builder.setMaxImages(7);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // PRIORITY_OVERLAY puts this callback ahead of default-priority ones; callback is passed
        // straight through, so BackCallback has to be an OnBackInvokedCallback.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static ArrayList getSelectedItems(Bundle selection) {
        // Yields null when the key is absent; elements are read as Parcelable.
        return selection.getParcelableArrayList("selectedItems", Parcelable.class);
    }

    public static OnBackInvokedCallback asBackCallback(Object value) {
        // Throws ClassCastException for any other type; null passes through the cast.
        return (OnBackInvokedCallback) value;
    }
}
