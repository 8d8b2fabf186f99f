/*
 * Base activity that sets the screen language before any resources load, then builds the content
 * view from either a data binding or a view binding and hands off to initView.
 */
package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.bratatro.plantdetect.plantidentifier.App
import com.talvinia.app.monetization.adunit.BannerAdUnit
import java.lang.reflect.ParameterizedType
import java.util.Locale

/**
 * Screen built on a view binding, in the saved language. The binding is the data binding of
 * layoutId when one is given and the data-binding mapper knows it, otherwise the one inflateBinding
 * makes (by default the binding class the subclass names, through its inflate(LayoutInflater)).
 * initView runs once it is the content.
 */
abstract class BaseActivity<B : ViewBinding>(@LayoutRes private val layoutId: Int = 0) : AppCompatActivity() {

    lateinit var binding: B

    abstract fun initView()

    override fun attachBaseContext(newBase: Context) {
        // The stored tag wins; with none, the device's current language is used, so a stored "fr"
        // gives Locale("fr") whatever the device says.
        val language = App.sharePreference.getString("LANGUAGE", null) ?: Locale.getDefault().language
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(language))
        // Wrapping the base context here, before onCreate, makes every resource lookup of this
        // activity use that locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sizes the banners for this screen, as the app's other base activity does.
        BannerAdUnit.prepare(this)
        super.onCreate(savedInstanceState)
        // A layout unknown to the data-binding mapper gives null: the view binding is made instead.
        val dataBinding: ViewDataBinding? = if (layoutId != 0) DataBindingUtil.setContentView(this, layoutId) else null
        if (dataBinding != null) {
            // Lets LiveData used in layout expressions update with this activity's lifecycle.
            dataBinding.lifecycleOwner = this
            @Suppress("UNCHECKED_CAST")
            binding = dataBinding as B
        } else {
            binding = inflateBinding()
            setContentView(binding.root)
        }
        // Runs only after binding is set and shown, so initView can use binding at once.
        initView()
    }

    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(): B {
        // Climbs superclasses until BaseActivity's own parameterized form: for MainActivity
        // extending MidActivity extending BaseActivity<XBinding>, it moves to MidActivity, then
        // its generic superclass, and stops.
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseActivity::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        // The type argument must be a concrete class; a subclass that passes its own type variable
        // up fails this cast.
        val bindingClass = type.actualTypeArguments[0] as Class<B>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
    }
}
