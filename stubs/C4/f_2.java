// Stand-in for the task library's success listener.
package C4;

public interface f_2 {
    void e(Object result);
}
