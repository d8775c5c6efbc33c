// Library code (the Compose runtime's composer, kotlinx.coroutines' continuation) that the
// decompiler outlined into app/params/ComposeHelpers.kt. It calls members the served libraries keep
// internal or renamed, and nothing calls it, so it stays out of the build.
package app.params

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.pelnorel.android.shard.network.CwAPIParams
import kotlinx.coroutines.CancellableContinuationImpl

object ComposeHelpersLibraryOutlines {
    // Makes the continuation cancellable and creates new request parameters.
    fun initParams(continuation: CancellableContinuationImpl<*>, size: Int): CwAPIParams<String, Any> {
        continuation.initCancellability()
        return CwAPIParams(size)
    }

    fun applyToComposer(key: Int, composer: ComposerImpl, value: Int, block: (Any?, Any?) -> Unit) {
        composer.g0(key)
        composer.c(value, block)
    }

    fun invokeContent(key: Int, content: ComposableLambdaImpl, updater: SkippableUpdater<*>, composer: ComposerImpl, groupKey: Int) {
        content.s(updater, composer, key)
        composer.U(groupKey)
    }

    fun changedAll(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.t(first)
        composer.t(second)
        composer.t(third)
        composer.t(fourth)
    }
}
