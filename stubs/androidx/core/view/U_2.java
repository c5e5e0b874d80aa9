// Stand-in for AndroidX core's ViewCompat helper: its per-view state map.
package androidx.core.view;

import java.util.WeakHashMap;

public class U_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
