// Stand-in for Agora RTC 4's ChannelMediaOptions (io.agora.rtc:full-sdk, whose engine loads native
// libraries the JVM can't load): how a channel is joined.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
