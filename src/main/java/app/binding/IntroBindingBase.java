/*
 * Base holding an icon and two text views as public final fields for a subclass to supply; it
 * reserves no observed local fields, and NO_FLAGS names the zero value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IntroBindingBase extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public IntroBindingBase(Object _bindingComponent, View _root, AppCompatImageView icon,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
