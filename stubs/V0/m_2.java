// Stand-in for the media library's flag set: the event flags that are set.
package V0;

import android.util.SparseBooleanArray;

public final class m_2 {
    public final SparseBooleanArray a;

    public m_2(SparseBooleanArray flags) {
        this.a = flags;
    }
}
