/*
 * Shows a bottom-sheet dialog with the title, description, id and price of one product detail;
 * PurchaseManager.purchase opens it in test mode. The constructor fixes mode at 1, so onCreate
 * reads the price from productItem.a().a. The other branch would use the a value of the first
 * pricing phase of the first offer. The views are bound only in onCreate, after setContentView.
 */
package app.purchase;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bratatro.plantdetect.plantidentifier.R;
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity;

import java.util.List;

public final class TestPurchaseDialog extends BottomSheetDialog {

    public final int mode;
    public final t4.g_2 productItem;
    public TextView continueButton;
    public TextView descriptionView;
    public TextView idView;
    public TextView priceView;
    public TextView titleView;

    public TestPurchaseDialog(t4.g_2 productItem, @NonNull PayWallActivity context) {
        super(context);
        this.productItem = productItem;
        this.mode = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_billing_test);
        this.titleView = findViewById(R.id.txtTitle);
        this.descriptionView = findViewById(R.id.txtDescription);
        this.idView = findViewById(R.id.txtId);
        this.priceView = findViewById(R.id.txtPrice);
        this.continueButton = findViewById(R.id.txtContinuePurchase);

        t4.g_2 item = this.productItem;
        // With a null detail the texts keep their layout values and neither click handler is
        // attached.
        if (item != null) {
            this.titleView.setText(item.e);
            this.descriptionView.setText(item.f);
            this.idView.setText(item.c);
            if (mode == 1) {
                this.priceView.setText(item.a().a);
            } else {
                List<t4.g_2.d_2> subscriptionOfferDetails = item.i;
                t4.g_2.d_2 selectedOfferDetails = subscriptionOfferDetails.get(0);
                this.priceView.setText(((t4.g_2.b_2) selectedOfferDetails.c.a.get(0)).a);
            }
            continueButton.setOnClickListener(v -> this.dismiss());
            // Tapping the touch_outside view calls cancel, which runs any cancel listener before
            // the dialog closes.
            this.getWindow().getDecorView().findViewById(cb.f_2.touch_outside).setOnClickListener(v -> cancel());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the window exists, so the sheet takes the full width and only as much height
        // as its content needs.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
