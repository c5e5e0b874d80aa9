// Stand-in for a one-argument callback.
package f7;

public interface g_2 {
    void invoke(Object value);
}
