/*
 * Small string, map and callback helpers that each do one fixed sequence of calls, with the
 * AppUtils object exposing a few as JVM static methods. Most mutate an argument in place (a
 * StringBuilder, HashMap, SimpleArrayMap or SharedPreferences) or build a new string from their
 * inputs. No helper keeps state between calls.
 */
package app.error

import android.content.SharedPreferences
import android.graphics.Color
import androidx.collection.SimpleArrayMap
import androidx.compose.ui.input.key.Key
import com.pelnorel.android.shard.ui.image.FileIconResourceType
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import kotlinx.coroutines.CancellableContinuation

/**
 * Appends in argument order and returns nothing, so the caller keeps the builder; 3, "a", "b", "c"
 * adds "3abc".
 */
fun appendIntAndStrings(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun createKeys(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Key(first)
    Key(second)
    Key(third)
    Key(fourth)
    Key(fifth)
}

/**
 * When firstKey equals secondKey, the second put overwrites, so only second remains.
 */
fun putTwoInts(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
    map.put(firstKey, first)
    map.put(secondKey, second)
}

/**
 * An empty list hashes to 1, so offset 2 and multiplier 31 give (1 + 2) * 31 = 93; large values
 * wrap under Int overflow.
 */
fun combineHash(offset: Int, multiplier: Int, list: List<*>): Int {
    return (list.hashCode() + offset) * multiplier
}

/**
 * Returns type.resId rather than value; if iconKey equals key, value is overwritten by the
 * resource id.
 */
fun putIconResId(
    map: SimpleArrayMap<String, Int?>,
    key: String,
    value: Int?,
    type: FileIconResourceType,
    iconKey: String
): Int? {
    map.put(key, value)
    map.put(iconKey, type.resId)
    return type.resId
}

@Suppress("UNUSED_PARAMETER")
fun longToString(radix: Int, targetRadix: Int, expression: String, value: Long): String {
    // rejects a radix outside the range supported by Long.toString
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX)
    // Only radix is checked; Long.toString converts with targetRadix, so 255 with targetRadix 16
    // gives "ff", and a targetRadix outside 2..36 yields base 10.
    return java.lang.Long.toString(value, targetRadix)
}

fun prefixLong(value: Long, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Uses the runtime class, so a boxed Int 5 gives "java.lang.Integer" followed by suffix.
 */
fun classNameWithSuffix(number: Number, suffix: String): String {
    return number.javaClass.name + suffix
}

fun concatTwo(first: String, second: String): String {
    return StringBuilder(first).append(second).toString()
}

fun concatThree(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
}

/**
 * Returns the whole builder content, including any text it held before this call.
 */
fun buildWithIntAndString(builder: StringBuilder, number: Int, text: String): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun buildWithIntAndStrings(builder: StringBuilder, number: Int, first: String, second: String, third: String): String {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun buildWithStringAndChar(builder: StringBuilder, text: String, character: Char): String {
    builder.append(text)
    builder.append(character)
    return builder.toString()
}

/**
 * Returns the builder itself, not a string, so the caller can keep appending; 7, "n=", ";" holds
 * "n=7;".
 */
fun startBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun newBuilderAfterCheck(value: String?, expression: String): StringBuilder {
    // value is only null-checked; expression becomes the exception message, and the returned
    // builder is always empty.
    if (value == null) throw NullPointerException(expression)
    return StringBuilder()
}

fun startBuilder(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

fun putRgbColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
    // Color.rgb packs the channels with full alpha, so 255, 0, 0 stores 0xFFFF0000 as a signed
    // Int.
    map.put(key, Color.rgb(red, green, blue))
}

fun putTwoIntsInArrayMap(first: Int, map: SimpleArrayMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
    map.put(firstKey, first)
    map.put(secondKey, second)
}

/**
 * The duration goes onto builder while the error is logged for otherBuilder; the two may be
 * different objects.
 */
fun finishNetworkMetric(timer: Timer, builder: NetworkRequestMetricBuilder, otherBuilder: NetworkRequestMetricBuilder) {
    builder.setTimeToResponseCompletedMicros(timer.getDurationMicros())
    NetworkRequestMetricBuilderUtil.logError(otherBuilder)
}

fun appendIntStringPairs(builder: StringBuilder, first: Int, firstText: String, second: Int, secondText: String) {
    builder.append(first)
    builder.append(firstText)
    builder.append(second)
    builder.append(secondText)
}

/**
 * The helpers that callers reach through AppUtils (Java callers through its static methods).
 */
object AppUtils {
    /**
     * Resumes the continuation with the exception held in failure, so the suspended caller sees it
     * thrown.
     */
    @JvmStatic
    fun resumeWithFailure(failure: Result<Nothing>, continuation: CancellableContinuation<*>) {
        continuation.resumeWith(failure)
    }

    @JvmStatic
    fun concat(value: Any?, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Pairs with resumeWithFailure: the message is wrapped in an IllegalStateException inside a
     * failed Result.
     */
    @JvmStatic
    fun failureFromMessage(message: String): Result<Nothing> {
        return Result.failure(IllegalStateException(message))
    }

    @JvmStatic
    fun putIntPair(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
        map.put(firstKey, first)
        map.put(secondKey, second)
    }

    @JvmStatic
    fun savePrefBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        // apply commits to memory at once and writes to disk in the background, without reporting
        // a write failure.
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
