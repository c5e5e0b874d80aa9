package c1;

/** The player: f is the player handed to listeners, K the available commands, X the media metadata. */
public final class D_2 {
    public Object f = this;
    public Object K;
    public Object X;
}
