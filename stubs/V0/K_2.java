// Stand-in for the media library's player events: the flags of the events flushed together.
package V0;

public final class K_2 {
    public final m_2 a;

    public K_2(m_2 flags) {
        this.a = flags;
    }
}
