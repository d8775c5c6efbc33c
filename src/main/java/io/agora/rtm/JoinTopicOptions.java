/*
 * Holds the options for joining a topic: message quality of service, priority, whether to sync
 * with media, and topic metadata. Constructors of growing length fill these fields, and setters
 * change them. The annotated getters hand out the two enums as int codes through their getValue
 * helpers, while the flag and the metadata string are returned as they are.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
  The joined topic settings.
 */
public class JoinTopicOptions {

    /**
     Whether to sync with media when joining a topic. The default value is false.
     */
    private boolean syncWithMedia;

    /**
    Bind metadata when joining the topic.
     */
    private String topicMeta;

    /**
     *  The service quality of the message sent.
     */
    private RtmConstants.RtmMessageQos messageQos;

    /**
     *  The priority of the message sent.
     */
    private RtmConstants.RtmMessagePriority priority;

    /**
     * The shorter constructors leave these same values in the fields they omit, so every instance
     * differs from a default one only in the arguments it was given.
     */
    public JoinTopicOptions() {
        this.topicMeta = "";
        this.messageQos = RtmConstants.RtmMessageQos.UNORDERED;
        this.priority = RtmConstants.RtmMessagePriority.NORMAL;
        this.syncWithMedia = false;
    }

    /**
     * syncWithMedia is not assigned here, so it keeps Java's boolean default of false.
     */
    public JoinTopicOptions(RtmConstants.RtmMessageQos _messageQos, RtmConstants.RtmMessagePriority _priority) {
        this.topicMeta = "";
        this.messageQos = _messageQos;
        this.priority = _priority;
    }

    public JoinTopicOptions(RtmConstants.RtmMessageQos _messageQos, RtmConstants.RtmMessagePriority _priority, boolean _syncWithMedia) {
        this.topicMeta = "";
        this.messageQos = _messageQos;
        this.priority = _priority;
        this.syncWithMedia = _syncWithMedia;
    }

    public JoinTopicOptions(RtmConstants.RtmMessageQos _messageQos, RtmConstants.RtmMessagePriority _priority, boolean _syncWithMedia, String _topicMeta) {
        this.messageQos = _messageQos;
        this.priority = _priority;
        this.syncWithMedia = _syncWithMedia;
        this.topicMeta = _topicMeta;
    }

    /**
     * Returns the numeric code of the stored priority via RtmMessagePriority.getValue; the enum
     * itself is visible only through toString.
     */
    @CalledByNative
    public int getMessagePriority() {
        return RtmConstants.RtmMessagePriority.getValue(priority);
    }

    /**
     * Uses the same enum-to-int mapping as getMessagePriority, here for the quality-of-service
     * setting.
     */
    @CalledByNative
    public int getMessageQos() {
        return RtmConstants.RtmMessageQos.getValue(messageQos);
    }

    @CalledByNative
    public boolean getSyncWithMedia() {
        return syncWithMedia;
    }

    @CalledByNative
    public String getTopicMeta() {
        return topicMeta;
    }

    public void setMessageQos(RtmConstants.RtmMessageQos _messageQos) {
        this.messageQos = _messageQos;
    }

    public void setPriority(RtmConstants.RtmMessagePriority _priority) {
        this.priority = _priority;
    }

    public void setSyncWithMedia(boolean _syncWithMedia) {
        this.syncWithMedia = _syncWithMedia;
    }

    public void setTopicMeta(String _topicMeta) {
        this.topicMeta = _topicMeta;
    }

    @Override
    public String toString() {
        return "JoinTopicOptions {" +
                "messageQos: " + messageQos + ", " +
                "priority: " + priority + ", " +
                "syncWithMedia: " + syncWithMedia + ", " +
                "topicMeta: " + topicMeta +
                "}";
    }
}
