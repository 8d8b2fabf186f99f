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
 * contentLayout receives the root view. imageView and textView receive ivBack and tvContinue.
 */
public abstract class RecyclerContentBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AbstractAdLayoutBinding adsShimmer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public RecyclerContentBindingBase(Object _bindingComponent, View _root,
      FrameLayout frameLayout, AbstractAdLayoutBinding adsShimmer, ImageView imageView,
      ConstraintLayout contentLayout, RecyclerView recyclerView, TextView textView) {
    super(_root, 1, _bindingComponent);
    this.frameLayout = frameLayout;
    this.adsShimmer = adsShimmer;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
