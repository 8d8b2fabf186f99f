/*
 * Abstract data binding for a scrolling screen with an included bar binding, an ad frame, three
 * icons, an action row, a list and ten text views. A subclass resolves the views and passes them
 * in one constructor call. The constructor only stores them after telling ViewDataBinding there
 * are zero observable fields. includedBar holds a nested binding object rather than a view, so the
 * included layout's views are reached through it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollContentBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final IncludedBarBinding includedBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceYearlyText;
    @NonNull
    public final TextView trialText;
    @NonNull
    public final TextView termText;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final TextView renewalText;
    @NonNull
    public final TextView footerText;

    /**
     * The parameter order differs from the field order: rootLayout, includedBar and adContainer
     * come first, then the icons, the action row, the content layout, the scroll view, the list
     * and the ten texts from title to footer. A subclass passing views by position must follow
     * this order.
     */
    public ScrollContentBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, IncludedBarBinding includedBar, FrameLayout adContainer, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout actionRow, ConstraintLayout contentLayout, NestedScrollView scrollView, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView bodyText, TextView priceText, TextView priceYearlyText, TextView trialText, TextView termText, TextView policyText, TextView renewalText, TextView footerText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        // The nested binding is stored as given; this class never calls into it.
        this.includedBar = includedBar;
        this.adContainer = adContainer;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.priceYearlyText = priceYearlyText;
        this.trialText = trialText;
        this.termText = termText;
        this.policyText = policyText;
        this.renewalText = renewalText;
        this.footerText = footerText;
    }
}
