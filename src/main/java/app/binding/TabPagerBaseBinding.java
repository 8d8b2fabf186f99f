/*
 * Abstract data binding holding a history icon, a TabLayout and a ViewPager2 that a subclass such
 * as HistoryTabsBinding passes in. The constructor stores them after registering no observable
 * fields, and linking tabs to pages is left to callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHistory;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBaseBinding(Object bindingComponent, View root, ImageView imgHistory, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.imgHistory = imgHistory;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
