// Stand-in for the end listener of one change animation: resets the view and reports the holder done.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class f_2 extends AnimatorListenerAdapter {
    private final i_2 owner;
    private final g_2 change;
    private final ViewPropertyAnimator anim;
    private final View view;
    private final int which;

    public f_2(i_2 owner, g_2 change, ViewPropertyAnimator anim, View view, int which) {
        this.owner = owner;
        this.change = change;
        this.anim = anim;
        this.view = view;
        this.which = which;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Unlike RecyclerView's, no change start or finish is dispatched; the owner just drops the
        // holder.
        anim.setListener(null);
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        owner.onChangeFinished(which == 0 ? change.a : change.b);
    }
}
