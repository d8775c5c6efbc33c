/*
 * Gathers stateless helpers for small repeated chores: logging an exception, resuming a
 * continuation with success, rejecting a non-null coroutine context element, testing a status, an
 * affine float transform, hash combining and string building. The object holds no fields, so calls
 * share no state except a StringBuilder the caller passes in, which the builder-taking methods
 * mutate. Every hash helper follows one pattern: add the value's hashCode to the running hash,
 * then multiply, with Int overflow wrapping silently.
 */
package app.params

import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.network.Status
import io.agora.base.internal.Logging
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

object ComposeHelpers {
    /**
     * The exception message is appended to the caller's builder, which stays changed afterwards; a
     * null message appends the text "null".
     */
    fun logError(e: Exception, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        Logging.e(tag, builder.toString())
    }

    /**
     * A CancellableContinuation may be resumed only once, so calling this a second time on the
     * same continuation throws.
     */
    fun resumeUnit(unit: Unit, continuation: CancellableContinuation<Result<Unit>>) {
        continuation.resume(Result.success(unit))
    }

    /**
     * Returns normally only for a null element; any element present raises ClassCastException.
     */
    fun requireNull(element: CoroutineContext.Element?) {
        if (element != null) {
            throw ClassCastException()
        }
    }

    /**
     * The result is true exactly when the status is not a success.
     */
    fun checkStatus(status: Status, statusName: String, json: JsonObject, jsonName: String): Boolean =
        status.isNotSuccess

    /**
     * Example: value 5, origin 2, factor 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    fun scaleAndShift(value: Float, origin: Float, factor: Float, offset: Float): Float =
        (value - origin) * factor + offset

    fun combineFloatHash(value: Float, hash: Int, multiplier: Int): Int =
        (value.hashCode() + hash) * multiplier

    /**
     * An Int's hashCode is the Int itself, so value 2, hash 5, multiplier 31 gives (2 + 5) * 31 =
     * 217.
     */
    fun combineIntHash(value: Int, hash: Int, multiplier: Int): Int =
        (value.hashCode() + hash) * multiplier

    /**
     * Here the value comes last; a Long hashes as its high and low 32 bits XORed together.
     */
    fun combineLongHash(hash: Int, multiplier: Int, value: Long): Int =
        (value.hashCode() + hash) * multiplier

    fun combineStringHash(hash: Int, multiplier: Int, value: String): Int =
        (value.hashCode() + hash) * multiplier

    /**
     * A Boolean hashes to 1231 for true and 1237 for false, so hash 0 and multiplier 1 with true
     * gives 1231.
     */
    fun combineBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int =
        (value.hashCode() + hash) * multiplier

    /**
     * The char goes last despite being the first parameter: '!', "a", "b" gives "ab!".
     */
    fun concatChar(c: Char, first: String, second: String): String =
        StringBuilder(first).append(second).append(c).toString()

    /**
     * Example: 1, 2, "(", "," gives "(1,2", and the suffix variant below with ")" gives "(1,2)".
     */
    fun concatInts(first: Int, second: Int, prefix: String, separator: String): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()

    fun concatIntsWithSuffix(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()

    fun concatInt(value: Int, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    fun concatTwo(first: String, second: String): String = first + second

    fun concatThree(first: String, second: String, third: String): String = first + second + third

    fun concatFour(first: String, second: String, third: String, fourth: String): String =
        StringBuilder(first).append(second).append(third).append(fourth).toString()

    /**
     * The finishWith helpers append to the caller's builder and return a snapshot, so reusing that
     * builder keeps accumulating text.
     */
    fun finishWithFloat(builder: StringBuilder, value: Float, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    fun finishWithLong(builder: StringBuilder, value: Long, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /**
     * A null value appends the text "null" before the end string.
     */
    fun finishWithObject(builder: StringBuilder, value: Any?, end: String): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    fun finishWithStrings(builder: StringBuilder, value: String, end: String): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    fun finishWithBoolean(builder: StringBuilder, value: Boolean, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /**
     * These return the builder itself rather than a string, so the caller can keep appending
     * before calling toString.
     */
    fun builderWithInts(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

    fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun builderOf(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    /**
     * The Long is boxed and stored in params under key.
     */
    fun putLong(value: Long, params: CwAPIParams<String, Any>, key: String) {
        params.put(key, value)
    }
}
