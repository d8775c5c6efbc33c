package io.agora.rtm;

/**
 * RTM event listener.
 */
public interface RtmEventListener {
    /**
     * The callback for connection status change.
     *
     * @param channelName The name of the channel.
     * @param state The current connection state.
     * @param reason The reason of this connection state changed.
     */
    default void onConnectionStateChanged(String channelName, RtmConstants.RtmConnectionState state, RtmConstants.RtmConnectionChangeReason reason) {}
    /**
     * The callback when the channel lock event occurs.
     *
     * @param event The lock info of the channel.
     */
    default void onLockEvent(LockEvent event) {}
    /**
     * The callback when a remote message is received.
     *
     * @param event The received message information
     */
    default void onMessageEvent(MessageEvent event) {}
    /**
     * The callback when the Rtm token privilege is about to expire.
     *
     * @param channelName The name of the channel.
     */
    default void onTokenPrivilegeWillExpire(String channelName) {}
    /**
     * The callback when the presence state changed.
     *
     * @param event The presence event of the subscribed channel.
     */
    default void onPresenceEvent(PresenceEvent event) {}
    /**
     * The callback when the channel topic change event occurs.
     *
     * @param event The channel topic info.
     */
    default void onTopicEvent(TopicEvent event) {}
    /**
     * The callback when the storage event occurs.
     *
     * @param event The channel storage info.
     */
    default void onStorageEvent(StorageEvent event) {}
}
