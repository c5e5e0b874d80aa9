/*
 * Captures player values once at construction, so every event built on it reports the same state
 * to every listener.
 */
package c1;

/** Immutable snapshot of the player state that the events read. */
public final class PlayerSnapshot {
    /** The current tracks. */
    public static final class TrackSelection {
        public final Object tracks;

        public TrackSelection(Object tracks) {
            this.tracks = tracks;
        }
    }

    public final boolean loading;
    public final boolean playWhenReady;
    /**
     * 3 means ready, as isPlaying uses it.
     */
    public final int playbackState;
    public final int playWhenReadyChangeReason;
    public final int suppressionReason;
    public final Object playbackParameters;
    public final V0.H_2 playbackError;
    public final TrackSelection trackSelection;

    /**
     * All fields are final, so a changed state needs a new snapshot.
     */
    public PlayerSnapshot(boolean loading, boolean playWhenReady, int state, int playWhenReadyReason, int suppression,
            Object parameters, V0.H_2 error, TrackSelection tracks) {
        this.loading = loading;
        this.playWhenReady = playWhenReady;
        playbackState = state;
        playWhenReadyChangeReason = playWhenReadyReason;
        suppressionReason = suppression;
        playbackParameters = parameters;
        playbackError = error;
        trackSelection = tracks;
    }

    /** Playing: ready (state 3), play when ready and not suppressed. */
    public boolean isPlaying() {
        // Example: state 3, playWhenReady true and suppression 0 give true. Suppression 1 or state
        // 2 gives false.
        return playbackState == 3 && playWhenReady && suppressionReason == 0;
    }
}
