// Stand-in for the task library's complete listener.
package C4;

public interface d_2 {
    void k(i_2 task);
}
