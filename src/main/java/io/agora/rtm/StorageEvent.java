package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * The storage info of channel.
 */
public class StorageEvent {
    /**
     * The channel type.
     */
    private RtmConstants.RtmChannelType channelType;
    /**
     * The storage type.
     */
    private RtmConstants.RtmStorageType storageType;
    /**
     * The type of the storage event.
     */
    private RtmConstants.RtmStorageEventType eventType;
    /**
     * The target of the storage event.
     */
    private String target;
    /**
     * The storage of the metadata item.
     */
    private Metadata data;
    /**
     * The constructor of the StorageEvent class.
     */
    public StorageEvent() {
        // In the unset state every enum is NONE, the target is empty and there is no metadata
        // (null).
        channelType = RtmConstants.RtmChannelType.NONE;
        storageType = RtmConstants.RtmStorageType.NONE;
        eventType = RtmConstants.RtmStorageEventType.NONE;
        target = "";
        data = null;
    }
    /**
     * The constructor of the StorageEvent class
     * used from the native side.
     *
     * @param channelType definition of the channel type.
     * @param storageType definition of the storage type.
     * @param eventType definition of the event type.
     * @param target The target of the storage event.
     * @param data The storage of the metadata item.
     */
    @CalledByNative
    public StorageEvent(int channelType, int storageType, int eventType, String target, Metadata data) {
        // The native side passes int codes, and each getEnum maps a code back to its RtmConstants
        // enum.
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
        this.storageType = RtmConstants.RtmStorageType.getEnum(storageType);
        this.eventType = RtmConstants.RtmStorageEventType.getEnum(eventType);
        this.target = target;
        // The Metadata object is kept as a reference, not copied, and may be null.
        this.data = data;
    }

    /**
     * Get the storage channel type.
     *
     * @return RtmChannelType {@link RtmConstants.RtmChannelType}
     */
    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    /**
     * Get the metadata item.
     *
     * @return Metadata {@link Metadata}
     */
    public Metadata getData() {
        // May return null, for example when the event was built with the default constructor.
        return data;
    }

    /**
     * Get the storage event type.
     *
     * @return RtmStorageEventType {@link RtmConstants.RtmStorageEventType}
     */
    public RtmConstants.RtmStorageEventType getEventType() {
        return eventType;
    }

    /**
     * Get The storage type.
     *
     * @return RtmStorageType {@link RtmConstants.RtmStorageType}
     */
    public RtmConstants.RtmStorageType getStorageType() {
        return storageType;
    }

    /**
     * Get the target of the storage event.
     *
     * @return The target string.
     */
    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        // The text shows the type fields and the target but not the metadata.
        return "StorageEvent {"
            + "channelType: " + channelType
            + ", storageType: " + storageType
            + ", eventType: " + eventType
            + ", target: " + target
            + '}';
    }
}
