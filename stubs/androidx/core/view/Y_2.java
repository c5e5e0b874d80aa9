// Stand-in for an androidx.core pair of no-argument listener callbacks.
package androidx.core.view;

public interface Y_2 {
    void a();

    void b();
}
