package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The information of channel topic.
 */
public class TopicInfo {
    /**
     * The topic name.
     */
    private String topicName;
    /**
     * The information of the publisher who send message to this topic.
     */
    private ArrayList<PublisherInfo> publishers;
    /**
     * The constructor of the TopicInfo class.
     */
    public TopicInfo(String topicName) {
        // The publisher list starts empty and mutable, so callers can add to what getPublishers
        // returns.
        this.topicName = topicName;
        publishers = new ArrayList<>();
    }

    /**
     * Constructor used from the JNI side.
     */
    @CalledByNative
    public TopicInfo(String topicName, PublisherInfo[] publishers) {
        this.topicName = topicName;
        // The array is copied into a new list. A null array throws NullPointerException.
        this.publishers = new ArrayList<>(Arrays.asList(publishers));
    }

    /**
     * Returns the internal list, so changes made to it show up in this object.
     */
    public ArrayList<PublisherInfo> getPublishers() {
        return publishers;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public String toString() {
        return "TopicInfo"
            + " {"
            + "topicName: " + topicName
            + ", publishers: " + publishers
            + '}';
    }
}
