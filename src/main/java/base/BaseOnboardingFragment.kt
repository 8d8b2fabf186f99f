/*
 * Base for the onboarding pages: it builds the page's view binding by reflection unless a subclass
 * supplies one, runs the two setup hooks in order, and picks which of three native ad groups
 * belongs to the page from its arguments.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ads.AdGroupHolder
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import java.lang.reflect.ParameterizedType

/**
 * Onboarding page built on a view binding: createViewBinding makes it with the view (by default the
 * binding class the subclass names, through its inflate(LayoutInflater, ViewGroup, Boolean)), then
 * initView and onViewReady run once the view is created. adGroup is the page's native slot.
 */
abstract class BaseOnboardingFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        var type = javaClass.genericSuperclass
        // Climbs superclasses until BaseOnboardingFragment's parameterized form, so an
        // intermediate non-generic subclass still finds the binding type.
        while (!(type is ParameterizedType && type.rawType == BaseOnboardingFragment::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<B>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // false because the fragment manager attaches the returned view itself; passing the
        // container still lets the root's layout params resolve.
        return inflate.invoke(null, inflater, container, false) as B
    }

    open fun initView() {}

    open fun onViewReady() {}

    /** The native slot of the page in "on_boarding_position_1", as the onboarding pages number them. */
    open fun adGroup(): NativeAdGroup = when (arguments?.getInt("on_boarding_position_1")) {
        // Position 1 gives intro 2 and 2 gives intro 3; missing arguments, a missing key read as
        // 0, or any other number fall to intro 1.
        1 -> AdGroupHolder.nativeIntro2
        2 -> AdGroupHolder.nativeIntro3
        else -> AdGroupHolder.nativeIntro1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onViewReady()
    }
}
