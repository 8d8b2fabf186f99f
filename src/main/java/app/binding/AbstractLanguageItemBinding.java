package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Fixed at 0 in the static block and never changed.
        DEFAULT_VALUE = 0;
    }

    public AbstractLanguageItemBinding(Object _bindingComponent, View _root
        , ImageView checkedImage
        , ImageView countryImage
        , TextView languageText
        ) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.checkedImage = checkedImage;
        this.countryImage = countryImage;
        this.languageText = languageText;
    }

    @NonNull
    public final ImageView checkedImage;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final TextView languageText;
}
