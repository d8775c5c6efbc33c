package app.dispatch;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.component.adexpress.dynamic.vG.so;
import com.pelnorel.android.tracker.generated.SettingsTracker;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzhat;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.math.MathKt;

public abstract class CommonUtils {
    /**
     * Always throws ClassCastException; the argument is never read.
     */
    public static void throwCastException(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Multiplies before dividing, so precision is kept until the final truncation: (7 * 3) / 2 + 1
     * = 11. The product can overflow int, and a zero divisor throws ArithmeticException.
     */
    public static int scaleAndOffset(int i, int base, int divisor, int offset) {
        return ((i * base) / divisor) + offset;
    }

    /**
     * computeUInt32SizeNoTag gives the 1 to 5 byte varint length of value. Negatives count as
     * unsigned and take 5 bytes. For example, computeSize(300, 1, 2, 3) = 2 + 6 = 8.
     */
    public static int computeSize(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    public static int computeSizeLite(int value, int first, int second, int third) {
        return com.google.protobuf.CodedOutputStream.v(value) + first + second + third;
    }

    /**
     * Uses the system display metrics rather than a Context's, so per-app configuration is
     * ignored. At density 2.0, 16 dp gives 32.0 before conversion to int.
     */
    public static int dimensionToPixels(float value, int unit) {
        return MathKt.b(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
    }

    public static int computeSizeGms(int value, int first, int second) {
        return zzhat.zzD(value) + first + second;
    }

    public static int computeSizeDatastore(int value, int first, int second, int third) {
        return androidx.datastore.preferences.protobuf.CodedOutputStream.v(value) + first + second + third;
    }

    /** Reads a strong binder as an {@link IObjectWrapper} and recycles the parcel. */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.l(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it afterwards.
        parcel.recycle();
        return wrapper;
    }

    /**
     * The int is appended after the prefix even though it is the first argument: (5, "id=") gives
     * "id=5". A null prefix throws NullPointerException.
     */
    public static String concatWithInt(int i, String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Builds s + value + separator + i; for example, (10, 3, "pos ", ":") gives "pos 10:3".
     */
    public static String concatWithLong(long value, int i, String s, String separator) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(value);
        sb.append(separator);
        sb.append(i);
        return sb.toString();
    }

    public static String concatUri(Uri uri, String s) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(uri);
        return sb.toString();
    }

    public static String concatFragment(String s, Fragment fragment, String s2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(fragment);
        sb.append(s2);
        return sb.toString();
    }

    public static String concatStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not only the appended part.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String s) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String s, String s2, String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendMap(StringBuilder sb, Map map, String s2) {
        sb.append(map);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean flag, String s2) {
        sb.append(flag);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Unlike new StringBuilder(s), this appends a null s as "null" instead of throwing.
     */
    public static StringBuilder newBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilderWith(String s, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    public static HashMap mapOfPair(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * getClass() throws NullPointerException for a null tracker. The map returned is always new
     * and empty.
     */
    public static LinkedHashMap newLinkedHashMap(SettingsTracker tracker) {
        tracker.getClass();
        return new LinkedHashMap();
    }

    public static void logWithIndex(int i, String s, String s2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(i);
        zzfk.zzf(s2, sb.toString());
    }

    /**
     * Returns only for null; any non-null argument throws ClassCastException.
     */
    public static void throwIfNotNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * apply() updates memory at once and writes to disk in the background, reporting no failure.
     */
    public static void putStringPref(String key, SharedPreferences prefs, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * String.valueOf turns a null suffix into "null", but prefix must be non-null. The message is
     * prefix followed by suffix.
     */
    public static void logConcatenated(String suffix, String prefix, String tag) {
        zzfk.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }
    
    public static void appendAll(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * TextUtils.equals treats two nulls as equal.
     */
    public static boolean matchesNodeText(so dynamicNode, String text) {
        return TextUtils.equals(dynamicNode.Wyp().icD(), text);
    }

    /**
     * Divides first, so the remainder is lost: (7 / 2) * 3 + 1 = 10, against 11 from
     * scaleAndOffset.
     */
    public static int divideThenMultiply(int value, int divisor, int factor, int offset) {
        return ((value / divisor) * factor) + offset;
    }

}
