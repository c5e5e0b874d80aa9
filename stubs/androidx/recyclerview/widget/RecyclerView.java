// Stand-in for androidx RecyclerView: the State's item count and a LayoutManager over laid-out child views.
package androidx.recyclerview.widget;

import android.view.View;

import java.util.HashMap;

public class RecyclerView {
    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class LayoutManager {
        public int width, height, paddingTop, paddingBottom;
        final HashMap<View, Integer> positions = new HashMap<>();

        /** Attaches child, laid out for the item at adapter position. */
        public void addView(View child, int position) {
            // Unlike androidx, where this int is the index in the child list, it is stored here as
            // the child's adapter position.
            positions.put(child, position);
        }

        public int getChildCount() {
            return positions.size();
        }

        public int getPosition(View child) {
            return positions.get(child);
        }
    }
}
