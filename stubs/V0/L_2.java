// Stand-in for the media library's player listener: every callback is a no-op a listener may override.
package V0;

import java.util.List;

public interface L_2 {
    default void onEvents(Object player, K_2 events) {}
    default void onLoadingChanged(boolean loading) {}
    default void onIsLoadingChanged(boolean loading) {}
    default void onPlayerStateChanged(boolean playWhenReady, int state) {}
    default void onPlaybackStateChanged(int state) {}
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onPlaybackSuppressionReasonChanged(int reason) {}
    default void onIsPlayingChanged(boolean playing) {}
    default void onPlaybackParametersChanged(Object parameters) {}
    default void onPlayerErrorChanged(H_2 error) {}
    default void onPlayerError(H_2 error) {}
    default void onTracksChanged(Object tracks) {}
    default void onAvailableCommandsChanged(Object commands) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onAudioSessionIdChanged(int sessionId) {}
    default void onVideoSizeChanged(c0_2 size) {}
    default void onSkipSilenceEnabledChanged(boolean enabled) {}
    default void onCues(X0.c_2 cues) {}
    default void onCues(List cues) {}
    default void onMediaMetadataChanged(Object metadata) {}
    default void onMetadata(E_2 metadata) {}
}
