/*
 * Binds the reminder screen, mapping twenty-nine slots: twenty-seven by id, slot 0 the root
 * ConstraintLayout and slot 1 a FrameLayout found by tag. The private constructor passes twelve
 * views to ReminderBaseBinding and casts the other seventeen only to check their types, then tags
 * the root with this binding and marks it dirty. No variables exist, so the rebind cycle only sets
 * dirtyFlags to 1 and clears it back to 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatro.plantdetect.plantidentifier.R;

public final class ReminderBinding extends ReminderBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index given here; the order of the put calls does not matter,
        // only that every index from 2 to 28 is used once.
        sViewsWithIds.put(R.id.tvMyPlants, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.cl_plant, 4);
        sViewsWithIds.put(R.id.ic_potted, 5);
        sViewsWithIds.put(R.id.tv_plant, 6);
        sViewsWithIds.put(R.id.rl_input_plant, 7);
        sViewsWithIds.put(R.id.tv_select_plant, 8);
        sViewsWithIds.put(R.id.ic_show_menu, 9);
        sViewsWithIds.put(R.id.cl_remind_me_about, 10);
        sViewsWithIds.put(R.id.ic_remind, 11);
        sViewsWithIds.put(R.id.tv_remind, 12);
        sViewsWithIds.put(R.id.rl_input_remind, 13);
        sViewsWithIds.put(R.id.tvRemindAbout, 14);
        sViewsWithIds.put(R.id.ivRemindAbout, 15);
        sViewsWithIds.put(R.id.cl_set_time, 16);
        sViewsWithIds.put(R.id.ic_remind_1, 17);
        sViewsWithIds.put(R.id.rl_input_set_time, 18);
        sViewsWithIds.put(R.id.tvTime, 19);
        sViewsWithIds.put(R.id.ivSetTime, 20);
        sViewsWithIds.put(R.id.cl_repeat, 21);
        sViewsWithIds.put(R.id.ic_remind_2, 22);
        sViewsWithIds.put(R.id.rl_input_repeat, 23);
        sViewsWithIds.put(R.id.tvRepeat, 24);
        sViewsWithIds.put(R.id.ivRepeat, 25);
        sViewsWithIds.put(R.id.llAddReminder, 26);
        sViewsWithIds.put(R.id.ivAdd, 27);
        sViewsWithIds.put(R.id.tvAddPlants, 28);
    }
    public long dirtyFlags = -1L;

    public ReminderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29,
                null, sViewsWithIds));
    }
    private ReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields take views by slot, not by matching id: imgMenu gets slot 3 (ivClose), imgRemind
        // slot 15 (ivRemindAbout), imgSolution1 slot 25 (ivRepeat), tvInputSolution slot 24
        // (tvRepeat), tvInputPlant slot 8 (tv_select_plant) and tvInputSetTime slot 19 (tvTime).
        // imgShowMenu takes slot 9, imgSetTime1 slot 20, llAddReminder slot 26 and tvInputRemind
        // slot 14.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        // Views that are not kept as fields; the casts still check their types.
        ConstraintLayout clPlant = (ConstraintLayout) bindings[4];
        ConstraintLayout clRemindMeAbout = (ConstraintLayout) bindings[10];
        ConstraintLayout clRepeat = (ConstraintLayout) bindings[21];
        ConstraintLayout clSetTime = (ConstraintLayout) bindings[16];
        ImageView icPotted = (ImageView) bindings[5];
        ImageView icRemind = (ImageView) bindings[11];
        ImageView icRemind1 = (ImageView) bindings[17];
        ImageView icRemind2 = (ImageView) bindings[22];
        ImageView ivAdd = (ImageView) bindings[27];
        // The rl_input_* views are cast to ConstraintLayout, so a different view type for them in
        // the layout makes these casts throw.
        ConstraintLayout rlInputPlant = (ConstraintLayout) bindings[7];
        ConstraintLayout rlInputRemind = (ConstraintLayout) bindings[13];
        ConstraintLayout rlInputRepeat = (ConstraintLayout) bindings[23];
        ConstraintLayout rlInputSetTime = (ConstraintLayout) bindings[18];
        TextView tvAddPlants = (TextView) bindings[28];
        TextView tvMyPlants = (TextView) bindings[2];
        TextView tvPlant = (TextView) bindings[6];
        TextView tvRemind = (TextView) bindings[12];
        // Frame and main are the two slots not found by id, so their tags are cleared once mapping
        // is done.
        this.frame.setTag(null);
        this.main.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 1 and requests a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is rejected and false tells the
        // caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
