/*
 * Base data binding for a shimmer ad placeholder that exposes only its ShimmerFrameLayout
 * container; no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerAdBinding extends ViewDataBinding {

    public AbstractShimmerAdBinding(Object _bindingComponent, View _root
        , @NonNull ShimmerFrameLayout shimmerContainer
        ) {
        super(_bindingComponent, _root, 0);
        this.shimmerContainer = shimmerContainer;
    }

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
}
