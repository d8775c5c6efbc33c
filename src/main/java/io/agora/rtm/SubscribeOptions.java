package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * The options for subscribing the specific channel.
 */
public class SubscribeOptions {
    /**
     * Whether to subscribe to the channel message.
     */
    private boolean withMessage;
    /**
     * Whether to subscribe to the channel presence event.
     */
    private boolean withPresence;
    /**
     * Whether to subscribe to the channel metadata.
     */
    private boolean withMetadata;
    /**
     * Whether to subscribe to the channel lock event.
     */
    private boolean withLock;
    /**
     * Constructor of the class.
     */
    public SubscribeOptions() {
        // By default only messages and presence events are subscribed. Metadata and lock events
        // must be switched on explicitly.
        withMessage = true;
        withPresence = true;
        withMetadata = false;
        withLock = false;
    }

    /**
     * Constructor of the class.
     * @param withMessage Whether to subscribe to the channel message.
     * @param withPresence Whether to subscribe to the channel presence event.
     * @param withMetadata Whether to subscribe to the channel metadata.
     * @param withLock Whether to subscribe to the channel lock event.
     */
    public SubscribeOptions(boolean withMessage,
                            boolean withPresence,
                            boolean withMetadata,
                            boolean withLock) {
        // The order is message, presence, metadata, lock. All four are booleans, so swapped
        // arguments still compile but change which events are subscribed.
        this.withMessage = withMessage;
        this.withPresence = withPresence;
        this.withMetadata = withMetadata;
        this.withLock = withLock;
    }

    /**
     * Get withLock state for JNI.
     * @return The withLock state value.
     */
    @CalledByNative
    public boolean getWithLock() {
        return withLock;
    }

    /**
     * Get withMessage state for JNI.
     * @return The withMessage state value.
     */
    @CalledByNative
    public boolean getWithMessage() {
        return withMessage;
    }

    /**
     * Get withMetadata state for JNI.
     * @return The withMetadata state value.
     */
    @CalledByNative
    public boolean getWithMetadata() {
        return withMetadata;
    }

    /**
     * Get withPresence state for JNI.
     * @return The withPresence state value.
     */
    @CalledByNative
    public boolean getWithPresence() {
        return withPresence;
    }

    /**
     * Set withLock state.
     */
    public void setWithLock(boolean withLock) {
        this.withLock = withLock;
    }

    /**
     * Set withMessage state.
     */
    public void setWithMessage(boolean withMessage) {
        this.withMessage = withMessage;
    }

    /**
     * Set withMetadata state.
     */
    public void setWithMetadata(boolean withMetadata) {
        this.withMetadata = withMetadata;
    }

    /**
     * Set withPresence state.
     */
    public void setWithPresence(boolean withPresence) {
        this.withPresence = withPresence;
    }
    @Override
    public String toString() {
        return "SubscribeOptions {"
            + "withMessage: " + withMessage
            + ", withPresence: " + withPresence
            + ", withMetadata: " + withMetadata
            + ", withLock: " + withLock
            + '}';
    }
}
