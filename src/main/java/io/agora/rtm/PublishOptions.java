/*
 * Holds the channel type and custom type string used when publishing a message. Setters change
 * them, and the annotated getters read them out, with the channel type as a numeric code.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Control message publishing
 */
public class PublishOptions {

    /**
     The type of the channel where the topic that you send the message to in, see RtmChannelType
     */
    private RtmConstants.RtmChannelType channelType;

    /**
     Custom message type
     */
    private String customType;

    public PublishOptions() {
        this.customType = "";
        // With no arguments, messages go to a MESSAGE channel with an empty custom type.
        this.channelType = RtmConstants.RtmChannelType.MESSAGE;
    }

    public PublishOptions(RtmConstants.RtmChannelType _channelType, String _customType) {
        this.channelType = _channelType;
        this.customType = _customType;
    }

    @CalledByNative
    public long getChannelType() {
        // Converts the enum through RtmChannelType.getValue and returns the result as a long.
        return RtmConstants.RtmChannelType.getValue(channelType);
    }

    @CalledByNative
    public String getCustomType() {
        return customType;
    }

    public void setChannelType(RtmConstants.RtmChannelType _channelType) {
        this.channelType = _channelType;
    }

    public void setCustomType(String _customType) {
        this.customType = _customType;
    }

    @Override
    public String toString() {
        return "PublishOptions {" +
                "channelType: " + channelType + ", " +
                "customType: " + customType +
                "}";
    }
}
