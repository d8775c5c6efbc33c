// Library code (protobuf, Play services, ads SDK) that the shrinker outlined into
// app/dispatch/CommonUtils.java. It calls members the served libraries keep renamed or internal,
// and nothing calls it, so it stays out of the build.
package app.dispatch;

import android.os.Parcel;
import android.text.TextUtils;
import com.bytedance.sdk.component.adexpress.dynamic.vG.so;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzhat;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

abstract class CommonUtilsLibraryOutlines {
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

    public static void logWithIndex(int i, String s, String s2) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(i);
        zzfk.zzf(s2, sb.toString());
    }

    /**
     * String.valueOf turns a null suffix into "null", but prefix must be non-null. The message is
     * prefix followed by suffix.
     */
    public static void logConcatenated(String suffix, String prefix, String tag) {
        zzfk.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * TextUtils.equals treats two nulls as equal.
     */
    public static boolean matchesNodeText(so dynamicNode, String text) {
        return TextUtils.equals(dynamicNode.Wyp().icD(), text);
    }
}
