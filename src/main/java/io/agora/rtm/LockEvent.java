/*
 * Describes a lock change in a channel: the channel name and type, the kind of lock event, and the
 * details of each lock involved. The numeric constructor maps the channel and event codes to enums
 * and copies the detail array into a fresh list. Everything else is read-only through getters.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
    Lock message.

    @attr channelType       Channel type.
    @attr eventType         Lock message type.
    @attr channelName       Channel name.
    @attr lockDetailList    An array containing lock details for the channel.
 */
public class LockEvent {
    private RtmConstants.RtmChannelType channelType;
    private RtmConstants.RtmLockEventType eventType;
    /**
     * Initialized here because the no-argument constructor does not set it, which leaves an empty
     * name rather than null.
     */
    private String channelName = "";
    private ArrayList<LockDetail> lockDetailList;

    public LockEvent() {
        this.channelType = RtmConstants.RtmChannelType.NONE;
        this.eventType = RtmConstants.RtmLockEventType.NONE;
        this.lockDetailList = new ArrayList<LockDetail>();
    }

    @CalledByNative
    public LockEvent(String _channelName, int _channelType, int _eventType, LockDetail[] _lockDetailList) {
        this.channelType = RtmConstants.RtmChannelType.getEnum(_channelType);
        this.eventType = RtmConstants.RtmLockEventType.getEnum(_eventType);
        this.channelName = _channelName;
        // Arrays.asList wraps the array, and the ArrayList copy detaches the list from it; a null
        // array throws NullPointerException.
        this.lockDetailList = new ArrayList<LockDetail>(Arrays.asList(_lockDetailList));
    }

    public String getChannelName() {
        return channelName;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    public RtmConstants.RtmLockEventType getEventType() {
        return eventType;
    }

    public ArrayList<LockDetail> getLockDetailList() {
        return lockDetailList;
    }

    @Override
    public String toString() {
        return "LockEvent {" +
                "channelName: " + channelName + ", " +
                "channelType: " + channelType + ", " +
                "eventType: " + eventType + ", " +
                "lockDetailList: " + lockDetailList +
                "}";
    }
}
