// Stand-in for an outlined helper that builds the H.264 720p60 reference performance point.
package com.google.firebase.messaging;

import android.media.MediaCodecInfo;

public final class q_2 {
    // An API-level guard outline in the original; nothing to check here.
    public static void j() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint c() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
