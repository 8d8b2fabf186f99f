/*
 * Base holding six header views as public final fields (three ConstraintLayouts, two ImageViews
 * and a TextView), which HomeHeaderBinding fills from its mapped view slots by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout appNameLayout;

  @NonNull
  public final ConstraintLayout diagnoseLayout;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final TextView titleText;

  public HomeHeaderBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout, ConstraintLayout appNameLayout,
      ConstraintLayout diagnoseLayout, ImageView diamondImage, ImageView historyImage,
      TextView titleText) {
    // The 0 passed on reserves no observed local fields, matching the subclass, whose
    // onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.appNameLayout = appNameLayout;
    this.diagnoseLayout = diagnoseLayout;
    this.diamondImage = diamondImage;
    this.historyImage = historyImage;
    this.titleText = titleText;
  }
}
