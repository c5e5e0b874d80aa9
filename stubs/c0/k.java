// Stand-in for the futures library's resolver: attaches the completer and returns a debug tag.
package c0;

public interface k {
    Object F(i_2 completer);
}
