// Stand-in for Agora RTC 4's io.agora.base.internal.Logging (io.agora.rtc:full-sdk, whose engine
// loads native libraries the JVM can't load): its error log goes to Android's log.
package io.agora.base.internal;

import android.util.Log;

public class Logging {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
