// Stand-in for Agora RTC 4's Constants (io.agora.rtc:full-sdk, whose engine loads native libraries
// the JVM can't load): the constants the app passes to the engine.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    public static final int ERR_INVALID_TOKEN = 110;
    public static final int USER_OFFLINE_QUIT = 0;
}
