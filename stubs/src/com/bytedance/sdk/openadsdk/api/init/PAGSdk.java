// Stand-in for the Pangle ads SDK's entry point (com.bytedance.sdk.openadsdk, not served here). The
// ad network can't be reached, so init always reports failure and no ad is ever loaded.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    /** Reported when the SDK can't start: no ad network is reachable from here. */
    public static final int INIT_ERROR_NO_NETWORK = 4000;

    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        callback.fail(INIT_ERROR_NO_NETWORK, "Ad network unavailable (app id " + config.getAppId() + ")");
    }
}
