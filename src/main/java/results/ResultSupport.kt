package results

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the network callbacks' callers, which wait for a Result value.
 */
object ResultSupport {
    /**
     * The result, failure included, becomes the value the caller gets; nothing is thrown into it.
     */
    fun <T> resume(result: Result<T>, continuation: CancellableContinuation<Result<T>>) {
        continuation.resume(result)
    }
}
