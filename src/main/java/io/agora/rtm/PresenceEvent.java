package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
    Presence events.

    @attr eventType     The type of event.
    @attr channelType   The type of channel where the event occurred.
    @attr channelName   The channel name where the event occurred.
    @attr publisherId   The userID of the event publisher.
    @attr stateItems    The user state items of the event.
    @attr interval      Incremental information in user status changes.
    @attr snapshot      Snapshot of the current user states.

 */
public class PresenceEvent {
    private RtmConstants.RtmPresenceEventType eventType;
    private RtmConstants.RtmChannelType channelType;
    /**
     * The initializers keep the name and publisher empty for the no-arg constructor, which does
     * not set them.
     */
    private String channelName = "";
    private String publisher = "";
    private ArrayList<StateItem> stateItems;
    private IntervalInfo interval;
    private SnapshotInfo snapshot;

    /**
     * Every member is non-null by default: NONE types, an empty state list, and empty interval and
     * snapshot objects.
     */
    public PresenceEvent() {
        this.eventType = RtmConstants.RtmPresenceEventType.NONE;
        this.channelType = RtmConstants.RtmChannelType.NONE;
        this.stateItems = new ArrayList<StateItem>();
        this.interval = new IntervalInfo();
        this.snapshot = new SnapshotInfo();
    }

    /**
     * Event and channel types arrive as integer codes. The state item array must be non-null and
     * is copied; the interval and snapshot objects are stored as passed, without a copy or null
     * check.
     */
    @CalledByNative
    public PresenceEvent(int _eventType, int _channelType, String _channelName, String _publisherId,
                         StateItem[] _stateItems, IntervalInfo _intervalInfo, SnapshotInfo _snapshotInfo) {
        this.eventType = RtmConstants.RtmPresenceEventType.getEnum(_eventType);
        this.channelType = RtmConstants.RtmChannelType.getEnum(_channelType);
        this.channelName = _channelName;
        this.publisher = _publisherId;
        this.stateItems = new ArrayList<StateItem>(Arrays.asList(_stateItems));
        this.interval = _intervalInfo;
        this.snapshot = _snapshotInfo;
    }

    public String getChannelName() {
        return channelName;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    public RtmConstants.RtmPresenceEventType getEventType() {
        return eventType;
    }

    public IntervalInfo getInterval() {
        return interval;
    }

    public String getPublisherId() {
        return publisher;
    }

    public SnapshotInfo getSnapshot() {
        return snapshot;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<StateItem> getStateItems() {
        return stateItems;
    }

    @Override
    public String toString() {
        return "PresenceEvent {" +
                "eventType: " + eventType + ", " +
                "channelType: " + channelType + ", " +
                "channelName: " + channelName + ", " +
                "publisher: " + publisher + ", " +
                "stateItems: " + stateItems + ", " +
                "interval: " + interval + ", " +
                "snapshot: " + snapshot +
                "}";
    }
}
