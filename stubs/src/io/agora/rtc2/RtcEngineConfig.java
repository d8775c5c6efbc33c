// Stand-in for Agora RTC 4's RtcEngineConfig (io.agora.rtc:full-sdk, whose engine loads native
// libraries the JVM can't load): what RtcEngine.create is given.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public int mChannelProfile;
    public IRtcEngineEventHandler mEventHandler;
}
