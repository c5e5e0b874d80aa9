// Stand-in for androidx OrientationHelper: a layout manager's extent along one axis (vertical only here).
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class OrientationHelper {
    public abstract int getTotalSpace();

    public abstract int getDecoratedStart(View child);

    public abstract int getDecoratedEnd(View child);

    public abstract int getStartAfterPadding();

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager lm) {
        return new OrientationHelper() {
            @Override
            public int getTotalSpace() {
                return lm.height - lm.paddingTop - lm.paddingBottom;
            }

            @Override
            public int getDecoratedStart(View child) {
                // Uses the raw child top, where androidx starts from the decorated top that
                // includes item decoration insets; a child without margin params counts as having
                // no margins.
                return child.getTop() - margins(child).topMargin;
            }

            @Override
            public int getDecoratedEnd(View child) {
                return child.getBottom() + margins(child).bottomMargin;
            }

            @Override
            public int getStartAfterPadding() {
                return lm.paddingTop;
            }
        };
    }

    private static ViewGroup.MarginLayoutParams margins(View child) {
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) child.getLayoutParams() : new ViewGroup.MarginLayoutParams(0, 0);
    }
}
