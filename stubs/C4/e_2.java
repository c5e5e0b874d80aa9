// Stand-in for the task library's failure listener.
package C4;

public interface e_2 {
    void o(Exception e);
}
