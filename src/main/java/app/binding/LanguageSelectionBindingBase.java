/*
 * Base holding five parts of the language picker as public final fields, one of them the included
 * ad layout's binding; LanguageSelectionBindingImpl fills them from its mapped slots by position.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for LanguageSelectionBindingImpl. toolBarLayout receives the root view from slot 0, not the
 * clToolBar view in slot 3. tvContinue receives tvContinue from slot 5.
 */
public abstract class LanguageSelectionBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a binding object rather than a view; the subclass forwards invalidation, pending checks,
   * the lifecycle owner and execution to it.
   */
  @NonNull
  public final AbstractAdLayoutBinding adsShimmer;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContinue;

  public LanguageSelectionBindingBase(Object _bindingComponent, View _root,
      FrameLayout frameLayout, AbstractAdLayoutBinding adsShimmer,
      ConstraintLayout toolBarLayout, RecyclerView recyclerView, TextView tvContinue) {
    // A local field count of 1 reserves one observed field slot, unlike the header and home bases,
    // which pass 0.
    super(_bindingComponent, _root, 1);
    this.frameLayout = frameLayout;
    this.adsShimmer = adsShimmer;
    this.toolBarLayout = toolBarLayout;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
  }
}
