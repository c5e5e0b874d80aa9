// Stand-in for RecyclerView's ViewHolder: holds the item view.
package androidx.recyclerview.widget;

import android.view.View;

public class g0_2 {
    public final View itemView;

    public g0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
