/*
 * Fixes the order of a binding fragment's lifecycle: the binding exists before setupViews, and
 * releaseBinding runs before the base class tears the view down.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment built on a view binding: createBinding makes it with the view, setupViews runs once the
 * view is created, and releaseBinding when it is destroyed.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    open fun releaseBinding() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every onCreateView, so after a view is recreated the field points at the
        // new views.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Called before super so subclasses can still use binding while cleaning up.
        releaseBinding()
        super.onDestroyView()
    }
}
