/*
 * Predicate over a View; each implementation decides what counts as focused.
 */
package view;

import android.view.View;

public interface ViewCondition {
    boolean isFocused(View view);
}
