package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * The options of publishing the topic message.
 */
public class TopicMessageOptions {
    /**
     * Custom message type.
     */
    private String customType;
    /**
     * Message send timestamp.
     */
    private long sendTs;
    /**
     * Constructor of the class.
     */
    public TopicMessageOptions() {
        // Defaults are an empty custom type and a send timestamp of 0.
        customType = "";
        sendTs = 0;
    }
    /**
     * Constructor of the class.
     */
    public TopicMessageOptions(String customType) {
        // sendTs is not assigned here and keeps the Java default of 0, the same as with the
        // no-argument constructor.
        this.customType = customType;
    }
    /**
     * Constructor of the class.
     */
    public TopicMessageOptions(String customType, long sendTs) {
        this.customType = customType;
        // Both values are stored as given, with no check on the sign or range of the timestamp.
        this.sendTs = sendTs;
    }

    /**
     * Get custom message type.
     * @return The custom message type.
     */
    @CalledByNative
    public String getCustomType() {
        return customType;
    }

    /**
     * Get message send timestamp.
     * @return The message send timestamp.
     */
    @CalledByNative
    public long getSendTs() {
        return sendTs;
    }

    /**
     * Set custom message type.
     */
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    /**
     * Set message send timestamp.
     */
    public void setSendTs(long sendTs) {
        this.sendTs = sendTs;
    }
    @Override
    public String toString() {
        return "TopicMessageOptions {"
            + "sendTs: " + sendTs
            + ", customType: " + customType
            + '}';
    }
}
