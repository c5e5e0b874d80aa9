// Stand-in for the one-argument function interface of a utility library.
package l5;

public interface f_2 {
    Object apply_2(Object input);
}
