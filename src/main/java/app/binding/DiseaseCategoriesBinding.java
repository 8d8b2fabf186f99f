/*
 * Holds typed references to the views of a categories layout: three LinearLayout rows, four
 * TextView labels and one CardView, plus the LinearLayout root. bind looks each required child up
 * under the root in a fixed order and, once all eight are found, passes them with the root to the
 * constructor; getRoot then returns that root. HomeScreenBinding calls bind on one of its own
 * mapped views to fill its diseaseCategories field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bratatro.plantdetect.plantidentifier.R;

public final class DiseaseCategoriesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBacterial;

  @NonNull
  public final LinearLayout llRust;

  @NonNull
  public final LinearLayout llfungi;

  @NonNull
  public final TextView tvBacteria;

  @NonNull
  public final TextView tvClubroot;

  @NonNull
  public final TextView tvFungi;

  @NonNull
  public final TextView tvRust;

  @NonNull
  public final CardView yellowLeave;

  /**
   * The constructor only stores its arguments; bind is the path that first checks every view
   * exists.
   */
  public DiseaseCategoriesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBacterial,
      @NonNull LinearLayout llRust, @NonNull LinearLayout llfungi, @NonNull TextView tvBacteria,
      @NonNull TextView tvClubroot, @NonNull TextView tvFungi, @NonNull TextView tvRust,
      @NonNull CardView yellowLeave) {
    this.rootView = rootView;
    this.llBacterial = llBacterial;
    this.llRust = llRust;
    this.llfungi = llfungi;
    this.tvBacteria = tvBacteria;
    this.tvClubroot = tvClubroot;
    this.tvFungi = tvFungi;
    this.tvRust = tvRust;
    this.yellowLeave = yellowLeave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseCategoriesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so a break
    // leaves the failing id here.
    int id;
    // Any null result breaks out to the single error path below, and only reaching the end of the
    // block returns a binding.
    missingId: {
      id = R.id.llBacterial;
      LinearLayout llBacterial = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBacterial == null) {
        break missingId;
      }

      id = R.id.llRust;
      LinearLayout llRust = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRust == null) {
        break missingId;
      }

      id = R.id.llfungi;
      LinearLayout llfungi = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llfungi == null) {
        break missingId;
      }

      id = R.id.tvBacteria;
      TextView tvBacteria = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBacteria == null) {
        break missingId;
      }

      id = R.id.tvClubroot;
      TextView tvClubroot = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvClubroot == null) {
        break missingId;
      }

      id = R.id.tvFungi;
      TextView tvFungi = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFungi == null) {
        break missingId;
      }

      id = R.id.tvRust;
      TextView tvRust = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRust == null) {
        break missingId;
      }

      id = R.id.yellow_leave;
      CardView yellowLeave = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yellowLeave == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails with ClassCastException
      // even when every child was found.
      return new DiseaseCategoriesBinding((LinearLayout) rootView, llBacterial, llRust, llfungi,
          tvBacteria, tvClubroot, tvFungi, tvRust, yellowLeave);
    }
    // Example: if llBacterial is found but llRust is not, id equals R.id.llRust here and the
    // message names llRust; the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
