/*
 * Static helpers for small integer arithmetic, string building, exception throwing, map creation
 * and SharedPreferences writes. The methods share no state and work only on their arguments. The
 * helpers that take a StringBuilder mutate the builder passed in, and all of them except appendAll
 * also return its full contents.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.pelnorel.android.tracker.generated.SettingsTracker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.math.MathKt;

public abstract class CommonUtils {
    /**
     * Throws ClassCastException for any argument, null included; the argument is never read.
     */
    public static void throwCastException(Object obj) {
        throw new ClassCastException();
    }

    public static int scaleAndOffset(int i, int base, int divisor, int offset) {
        // Multiplies before dividing, with integer truncation, so (7, 3, 2, 1) gives 21 / 2 = 10,
        // plus 1 = 11; a large i * base wraps around the int range before the division.
        return ((i * base) / divisor) + offset;
    }

    public static int dimensionToPixels(float value, int unit) {
        // Uses the system display metrics rather than a Context's and rounds to the nearest int,
        // so at density 2.0, 16 dp gives 32.
        return MathKt.roundToInt(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
    }

    public static String concatWithInt(int i, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Builds prefix + value + separator + i; for example, (10, 3, "pos ", ":") gives "pos 10:3".
     */
    public static String concatWithLong(long value, int i, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        sb.append(i);
        return sb.toString();
    }

    public static String concatUri(Uri uri, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(uri);
        return sb.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns everything in sb, not just the appended part, and sb keeps the new text.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendMap(StringBuilder sb, Map map, String suffix) {
        sb.append(map);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean flag, String suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilderWith(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    /**
     * Returns a mutable map holding the single given pair.
     */
    public static HashMap mapOfPair(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static LinkedHashMap<String, Object> newLinkedHashMap(SettingsTracker tracker) {
        // Throws NullPointerException when tracker is null; otherwise the tracker is not used.
        tracker.getClass();
        return new LinkedHashMap<>();
    }

    public static void throwIfNotNullParcelable(Parcelable parcelable) {
        // Null passes without effect, and any non-null value throws ClassCastException.
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void putStringPref(String key, SharedPreferences prefs, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this call does not wait for storage.
        edit.apply();
    }

    
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static int divideThenMultiply(int value, int divisor, int factor, int offset) {
        // Divides first, so the remainder is lost: (7, 2, 3, 1) gives 3 * 3 + 1 = 10, where
        // scaleAndOffset(7, 3, 2, 1) gives 11; a zero divisor throws ArithmeticException.
        return ((value / divisor) * factor) + offset;
    }

}
