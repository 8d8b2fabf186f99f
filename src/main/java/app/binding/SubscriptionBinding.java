/*
 * Concrete data binding for a subscription screen that feeds PayWallBinding. mapBindings fills 24
 * slots: slot 0 is the ScrollView root and slots 1 to 23 come from viewIndexMap. Nine views go to
 * the base constructor and fourteen are cast only to check their types. The binding then clears
 * the root's tag, stores itself there and marks itself pending. With no variables, executeBindings
 * only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratatro.plantdetect.plantidentifier.R;


public final class SubscriptionBinding extends PayWallBinding {
    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    static {
        viewIndexMap =  new SparseIntArray();
        viewIndexMap.put(R.id.main, 1);
        viewIndexMap.put(R.id.ivClose, 2);
        viewIndexMap.put(R.id.ivLogo, 3);
        viewIndexMap.put(R.id.tvTitle, 4);
        viewIndexMap.put(R.id.tvSubTitle, 5);
        viewIndexMap.put(R.id.tvContent, 6);
        viewIndexMap.put(R.id.tvContent2, 7);
        viewIndexMap.put(R.id.clWeekly, 8);
        viewIndexMap.put(R.id.llYearly, 9);
        viewIndexMap.put(R.id.tvWeekly, 10);
        viewIndexMap.put(R.id.tvPricePerYear, 11);
        viewIndexMap.put(R.id.tvPrice, 12);
        viewIndexMap.put(R.id.clYearly, 13);
        viewIndexMap.put(R.id.llWeekly, 14);
        viewIndexMap.put(R.id.tvYearly, 15);
        viewIndexMap.put(R.id.tvTrial, 16);
        viewIndexMap.put(R.id.tvPriceYearly, 17);
        viewIndexMap.put(R.id.tvFreeTrial, 18);
        viewIndexMap.put(R.id.cvStartFreeTrial, 19);
        viewIndexMap.put(R.id.tvFreeTrial3Days, 20);
        viewIndexMap.put(R.id.tvTerm, 21);
        viewIndexMap.put(R.id.tvPolicy, 22);
        viewIndexMap.put(R.id.tvAutoRennewal, 23);
    }

    public SubscriptionBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 24 must stay one above the highest index, 23; with a smaller array, views[23] below
        // would throw ArrayIndexOutOfBoundsException.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 24, null, viewIndexMap));
    }

    private SubscriptionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        // Slots go in the base's parameter order, not index order: start-trial card 19, close icon
        // 2, llWeekly 14, llYearly 9, then the texts policy 22, price 12, per-year price 11,
        // yearly price 17 and term 21.
        super(bindingComponent, root, (CardView) views[19], (ImageView) views[2], (LinearLayout) views[14], (LinearLayout) views[9], (TextView) views[22], (TextView) views[12], (TextView) views[11], (TextView) views[17], (TextView) views[21]);
        // Type checks for views the binding does not keep
        ConstraintLayout weeklyLayout = (ConstraintLayout) views[8];
        ConstraintLayout yearlyLayout = (ConstraintLayout) views[13];
        ImageView logoImage = (ImageView) views[3];
        ConstraintLayout mainLayout = (ConstraintLayout) views[1];
        TextView autoRenewalText = (TextView) views[23];
        TextView contentText = (TextView) views[6];
        TextView secondContentText = (TextView) views[7];
        TextView freeTrialText = (TextView) views[18];
        TextView freeTrialDaysText = (TextView) views[20];
        TextView subTitleText = (TextView) views[5];
        TextView titleText = (TextView) views[4];
        TextView trialText = (TextView) views[16];
        TextView weeklyText = (TextView) views[10];
        TextView yearlyText = (TextView) views[15];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until the pass scheduled by requestRebind
            // calls executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class declares no variables, so every id is refused; a caller setting one gets false
        // and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
