package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory class to create multiple view models with custom constructors. Initializers are
 * specified individually for each [ViewModel].
 */
class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    /**
     * Returns the view model made for [modelClass]; when several initializers match, the last one wins.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every initializer is checked, so a later match overwrites an earlier one.
        var viewModel: T? = null
        for (initializer in initializers) {
            // Exact class equality; a subclass or superclass of modelClass does not match.
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
