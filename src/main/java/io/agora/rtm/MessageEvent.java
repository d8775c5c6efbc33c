/*
 * Describes one received message: channel type and name, topic, the RtmMessage payload, the
 * publisher's user ID and a custom type string. The numeric constructor maps the channel type code
 * to an enum and stores the other values as passed. Getters expose the values with no setters, and
 * getPublisherId reads the field named publisher.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Message event.

    @attr channelType       Channel type.
    @attr channelName       Channel name.
    @attr topicName         Topic name.
    @attr message           Message content.
    @attr publisherId       User ID of the remote message publisher.
    @attr customType        Custom message type.
 */
public class MessageEvent {
    private RtmConstants.RtmChannelType channelType;
    /**
     * The four string fields start empty here. The no-argument constructor sets only the channel
     * type and message, so these stay empty strings rather than null.
     */
    private String channelName = "";
    private String topicName = "";
    private String publisher = "";
    private String customType = "";
    private RtmMessage message;

    public MessageEvent() {
        this.channelType = RtmConstants.RtmChannelType.NONE;
        this.message = new RtmMessage();
    }

    @CalledByNative
    public MessageEvent(
            int _channelType, String _channelName, String _topicName,
            RtmMessage _message, String _publisher, String _customType
    ) {
        this.channelType = RtmConstants.RtmChannelType.getEnum(_channelType);
        this.channelName = _channelName;
        this.topicName = _topicName;
        // The message object is assigned directly, not copied, so later changes to it show through
        // getMessage.
        this.message = _message;
        this.publisher = _publisher;
        this.customType = _customType;
    }

    public String getChannelName() {
        return channelName;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    public String getCustomType() {
        return customType;
    }

    public RtmMessage getMessage() {
        return message;
    }

    public String getPublisherId() {
        return publisher;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public String toString() {
        return "MessageEvent {" +
                "channelType: " + channelType +
                ", channelName: " + channelName +
                ", topicName: " + topicName +
                ", message: " + message +
                ", publisher: " + publisher +
                ", customType: " + customType +
                "}";
    }
}
