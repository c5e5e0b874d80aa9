package measurement;

public class Flag<V> {
    public volatile V value;

    public Flag(V value) {
        this.value = value;
    }

    public V get(V override) {
        return override != null ? override : value;
    }
}
