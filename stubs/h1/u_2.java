// Stand-in for the media library's codec scorer: higher scores are preferred.
package h1;

public interface u_2 {
    int d(Object codecInfo);
}
