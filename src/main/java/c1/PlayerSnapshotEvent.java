/*
 * Dispatches one player state change, chosen by an event type code, to each listener passed to
 * invoke, reading values from a shared snapshot. Codes 0 to 8 each map to one callback.
 */
package c1;

/**
 * Sends one player event to a listener, chosen by the event type; values are read from the source
 * when invoke runs, not when this object is built.
 */
final public class PlayerSnapshotEvent implements Y0.l_2 {

    /**
     * Codes 7 and 8 both read playbackError but call different callbacks.
     */
    public final int eventType;
    public final PlayerSnapshot source;

    public PlayerSnapshotEvent(PlayerSnapshot source, int eventType) {
        this.eventType = eventType;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        switch (eventType) {
            // Both the older and newer loading callbacks get the same loading value.
            case 0 -> {
                ((V0.L_2) obj).onLoadingChanged(source.loading);
                ((V0.L_2) obj).onIsLoadingChanged(source.loading);
            }
            // Sends the combined callback that takes playWhenReady and the state together.
            case 1 -> ((V0.L_2) obj).onPlayerStateChanged(source.playWhenReady, source.playbackState);
            case 2 -> ((V0.L_2) obj).onPlaybackStateChanged(source.playbackState);
            case 3 -> ((V0.L_2) obj).onPlayWhenReadyChanged(source.playWhenReady, source.playWhenReadyChangeReason);
            case 4 -> ((V0.L_2) obj).onPlaybackSuppressionReasonChanged(source.suppressionReason);
            // isPlaying is computed on each call from the snapshot's state, playWhenReady and
            // suppression reason.
            case 5 -> ((V0.L_2) obj).onIsPlayingChanged(source.isPlaying());
            case 6 -> ((V0.L_2) obj).onPlaybackParametersChanged(source.playbackParameters);
            case 7 -> ((V0.L_2) obj).onPlayerErrorChanged(source.playbackError);
            case 8 -> ((V0.L_2) obj).onPlayerError(source.playbackError);
            // Any event type outside 0 to 8 reports track changes.
            default -> ((V0.L_2) obj).onTracksChanged(source.trackSelection.tracks);
        }
    }
}
