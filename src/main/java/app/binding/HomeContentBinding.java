/*
 * Base holding the home screen's container layout, image, text and nested categories binding as
 * public final fields, each supplied by HomeScreenBinding's constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DiseaseCategoriesBinding diseaseCategories;

  @NonNull
  public final TextView textView;

  public HomeContentBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      ImageView imageView, DiseaseCategoriesBinding diseaseCategories, TextView textView) {
    // A local field count of 0 means this binding observes no fields of its own.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.imageView = imageView;
    this.diseaseCategories = diseaseCategories;
    this.textView = textView;
  }
}
