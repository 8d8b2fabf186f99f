package res;

import com.bratatro.plantdetect.plantidentifier.R;

/** The app's layout ids under the short names that its Java screens use. */
public final class Layout {
    public static final int view_billing_test = R.layout.view_billing_test;

    private Layout() {
    }
}
