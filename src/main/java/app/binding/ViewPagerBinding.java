package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Plain view holder with no dirty flags. getRoot always returns the ConstraintLayout, never the
 * pager.
 */
public final class ViewPagerBinding implements q2.a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
