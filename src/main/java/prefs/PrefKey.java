package prefs;

public final class PrefKey<T> {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrefKey && name.equals(((PrefKey<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
