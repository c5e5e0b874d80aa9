// Stand-in for the task library's task.
package C4;

public abstract class i_2 {
}
