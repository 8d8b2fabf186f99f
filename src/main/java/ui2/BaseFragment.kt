/*
 * Base for data-binding fragments that inflates the layout given by the constructor's id and
 * offers two hooks. initListeners runs from onCreate, before any view exists, and initView runs
 * from onCreateView once binding and permissions are set. Both lifecycle overrides are final.
 */
package ui2

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    lateinit var binding: VB
    lateinit var permissions: Array<String>

    /**
     * initListeners runs before onCreateView, so binding and permissions are not yet assigned there.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view's lifecycle owner, not the fragment, is used so bindings stop observing when
        // the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        return binding.root
    }

    abstract fun initListeners()

    abstract fun initView()

}
