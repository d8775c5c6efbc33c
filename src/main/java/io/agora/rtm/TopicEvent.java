package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The event information of channel topic.
 */
public class TopicEvent {
    /**
     * The channel name.
     */
    private String channelName;
    /**
     * The type of the topic event.
     */
    private RtmConstants.RtmTopicEventType type;
    /**
     * The user ID of who send the event.
     */
    private String publisher;
    /**
     * The infomations of channel topic.
     */
    private ArrayList<TopicInfo> topicInfos;
    /**
     * The constructor of the TopicEvent class.
     */
    public TopicEvent() {
        // The list starts empty and mutable rather than null, so getTopicInfos never returns null
        // for an event built here.
        channelName = "";
        type = RtmConstants.RtmTopicEventType.NONE;
        publisher = "";
        topicInfos = new ArrayList<>();
    }

    /**
     * Constructor used from the JNI side.
     */
    @CalledByNative
    public TopicEvent(String channelName,
                      int type,
                      String publisher,
                      TopicInfo[] topicInfos) {
        this.channelName = channelName;
        // The type arrives from the native side as an int code and is mapped to the enum by
        // getEnum.
        this.type = RtmConstants.RtmTopicEventType.getEnum(type);
        this.publisher = publisher;
        // The array is copied into a new mutable list. A null array throws NullPointerException.
        this.topicInfos = new ArrayList<>(Arrays.asList(topicInfos));
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Returns the internal list, not a copy.
     */
    public ArrayList<TopicInfo> getTopicInfos() {
        return topicInfos;
    }

    public RtmConstants.RtmTopicEventType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TopicEvent"
            + " {"
            + "channelName: " + channelName
            + ", type: " + type
            + ", publisher: " + publisher
            + ", topicInfos: " + topicInfos
            + '}';
    }
}
