/*
 * Compute RecyclerView scrollbar extent, offset and range from the two boundary child views. Each
 * works either in item counts or, with smoothScrollbar, in pixels estimated from the average
 * decorated size of the visible items. Each returns 0 when there are no children, no items or a
 * null boundary view.
 */
package app.interop;

import android.view.View;

public abstract class ScrollbarComputations {
    public static int computeScrollExtent(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View startView, View endView, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0) {
            return 0;
        }
        if (state.getItemCount() != 0 && startView != null && endView != null) {
            if (smoothScrollbar) {
                // The pixel extent is the decorated span between the boundary views, capped at the
                // helper's total space.
                return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView));
            }
            // Counts visible positions inclusively: positions 3 and 7 give 5.
            return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        }
        return 0;
    }

    public static int computeScrollOffset(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View startView, View endView, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        int min;
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        int minPosition = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        int max = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        if (reverseLayout) {
            // In a reversed layout the offset counts the items after the highest visible position:
            // 20 items with max 14 give 5.
            min = Math.max(0, (state.getItemCount() - max) - 1);
        } else {
            min = Math.max(0, minPosition);
        }
        if (!smoothScrollbar) {
            return min;
        }
        // Scales the items before the window by the average pixel size of a visible item, then
        // adds how far the first view has scrolled past the padded start; min 4, a 300 px span
        // over 3 items, padding 0 and a view start of -20 give round(400 + 20) = 420.
        return Math.round((min * ((float) Math.abs(helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1))) + (helper.getStartAfterPadding() - helper.getDecoratedStart(startView)));
    }

    public static int computeScrollRange(androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.OrientationHelper helper, View startView, View endView, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (smoothScrollbar) {
            // Total length is the average visible item size times the item count: 300 px over 3
            // items with 50 items gives 5000, and the int cast truncates.
            return (int) ((float) (helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1) * state.getItemCount());
        }
        return state.getItemCount();
    }
}
