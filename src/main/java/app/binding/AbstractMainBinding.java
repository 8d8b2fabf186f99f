/*
 * Base data binding for a screen with three icons, a frame container, an included ad layout
 * binding, a next text view and a ViewPager2, all stored final at construction. The nested
 * adLayout is itself a binding, so its mediaView and shimmerContainer are reached through it
 * rather than directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public AbstractMainBinding(Object _bindingComponent, View _root
        , @NonNull ImageView firstIcon
        , @NonNull ImageView secondIcon
        , @NonNull ImageView thirdIcon
        , @NonNull FrameLayout frameContainer
        , @NonNull AbstractAdLayoutBinding adLayout
        , @NonNull ConstraintLayout rootLayout
        , @NonNull TextView txtNext
        , @NonNull ViewPager2 pager
        ) {
        // Unlike the other base bindings here, this passes one as the local field count, reserving
        // a single observed field slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.frameContainer = frameContainer;
        this.adLayout = adLayout;
        this.rootLayout = rootLayout;
        this.txtNext = txtNext;
        this.pager = pager;
    }

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AbstractAdLayoutBinding adLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView txtNext;
    @NonNull
    public final ViewPager2 pager;
}
