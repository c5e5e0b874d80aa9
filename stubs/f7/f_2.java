// Stand-in for a one-argument callback.
package f7;

public interface f_2 {
    void invoke(Object value);
}
