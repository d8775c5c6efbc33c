/*
 * Holds a channel's name and type. The no-argument constructor fills them with empty defaults; the
 * other constructor takes the type as a number and maps it to RtmChannelType. Setters let callers
 * change both fields afterwards.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/*
    Information on the channel.

    @attr channelName       Channel name.
    @attr channelType       Channel type.
 */
public class ChannelInfo {
    private String channelName;
    private RtmConstants.RtmChannelType channelType;

    public ChannelInfo() {
        this.channelName = "";
        this.channelType = RtmConstants.RtmChannelType.NONE;
    }

    @CalledByNative
    public ChannelInfo(String _channelName, int _channelType) {
        this.channelName = _channelName;
        // The raw int is kept only as its RtmChannelType, via getEnum, so getChannelType hands
        // back the enum form.
        this.channelType = RtmConstants.RtmChannelType.getEnum(_channelType);
    }

    public String getChannelName() {
        return channelName;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    public void setChannelName(String _channelName) {
        this.channelName = _channelName;
    }

    public void setChannelType(RtmConstants.RtmChannelType _channelType) {
        this.channelType = _channelType;
    }

    @Override
    public String toString() {
        return "ChannelInfo {" +
                "channelName: " + channelName + ", " +
                "channelType: " + channelType +
                "}";
    }
}
