package flows

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
