/*
 * Wraps an upstream flow d and lets a subclass produce values through j, whether or not a channel
 * sits in between. When b is -3, b tries to run j directly on the caller's collector; otherwise,
 * or when the interceptor changes, it falls back to the superclass collection. e connects the
 * channel path by handing j a SendingCollector, so subclasses write the emission logic once.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanBePrimaryConstructorProperty")
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun b(collector: FlowCollector<T>) {
        // fast-path implementation when channel is not needed (capacity -3)
        if (b == -3) {
            val currentContext = currentCoroutineContext()
            // newContext is compared to currentContext twice below: a full match calls j on the
            // caller's collector as is, and a match of only the ContinuationInterceptor takes the
            // element-switching branch.
            val newContext = kotlinx.coroutines.b(currentContext, a)
            when {
                newContext == currentContext -> return j(collector)
                newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor] -> {
                    // same dispatcher: switch only the context elements and collect without dispatching
                    val contextCollector =
                        if (collector is SendingCollector || collector is NopCollector) collector
                        else UndispatchedContextCollector(collector, currentContext)
                    // SendingCollector and NopCollector pass through unwrapped, and any other
                    // collector gets wrapped with currentContext before j runs under newContext.
                    return kotlinx.coroutines.flow.internal.a(
                        newContext,
                        contextCollector,
                        kotlinx.coroutines.internal.b(newContext)
                    ) {
                        j(it)
                    }
                }
            }
        }
        // Reached when b is not -3 or when newContext brings a different ContinuationInterceptor
        // than the caller's.
        super.b(collector)
    }

    public abstract suspend fun j(collector: FlowCollector<T>)

    final override suspend fun e(scope: ProducerScope<T>) =
        j(SendingCollector(scope))

    /**
     * Shows the upstream first, then the superclass description after an arrow.
     */
    final override fun toString(): String = "$d -> ${super.toString()}"
}
