package res;

import com.bratatro.plantdetect.plantidentifier.R;

/** The app's view ids under the short names that its Java screens use. */
public final class Id {
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtDescription = R.id.txtDescription;
    public static final int txtId = R.id.txtId;
    public static final int txtPrice = R.id.txtPrice;
    public static final int txtContinuePurchase = R.id.txtContinuePurchase;

    private Id() {
    }
}
