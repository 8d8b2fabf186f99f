package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block run in the collector's context: hands the collector on to this operator.
internal fun <S, T> ChannelFlowOperator<S, T>.collectUpstreamBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> i(collector) }
