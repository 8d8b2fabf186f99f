package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/** Container class for a `ViewModel`'s [initializer] and it's corresponding [clazz] type. */
class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (creationExtras: CreationExtras) -> T
)
