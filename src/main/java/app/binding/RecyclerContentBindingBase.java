/*
 * Base holding six parts of the language picker as public final fields, among them the included ad
 * layout's binding; LanguageSelectionBinding fills them from its mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for LanguageSelectionBinding. adsShimmer comes from the included ad layout and
 * contentLayout receives the root view. ivBack and tvContinue receive ivBack and tvContinue.
 */
public abstract class RecyclerContentBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a binding object rather than a view; the subclass forwards invalidation, pending checks,
   * the lifecycle owner and execution to it.
   */
  @NonNull
  public final AbstractAdLayoutBinding adsShimmer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContinue;

  public RecyclerContentBindingBase(Object _bindingComponent, View _root,
      FrameLayout frameLayout, AbstractAdLayoutBinding adsShimmer, ImageView ivBack,
      ConstraintLayout contentLayout, RecyclerView recyclerView, TextView tvContinue) {
    // A local field count of 1 reserves one observed field slot in the library superclass.
    super(_bindingComponent, _root, 1);
    this.frameLayout = frameLayout;
    this.adsShimmer = adsShimmer;
    this.ivBack = ivBack;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
  }
}
