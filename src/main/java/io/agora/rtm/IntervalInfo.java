package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
    Incremental information

    @attr joinUserList      The user ID of the new subscriber.
    @attr leaveUserList     The user ID of the unsubscribed user.
    @attr timeoutUserList   The list of user IDs of remote users who time out.
    @attr userStateList     The latest user status list of the remote user.
 */
public class IntervalInfo {
    private ArrayList<String> joinUserList;
    private ArrayList<String> leaveUserList;
    private ArrayList<String> timeoutUserList;
    private ArrayList<UserState> userStateList;

    /**
     * Starts with empty lists, so callers can iterate without null checks.
     */
    public IntervalInfo() {
        this.joinUserList = new ArrayList<String>();
        this.leaveUserList = new ArrayList<String>();
        this.timeoutUserList = new ArrayList<String>();
        this.userStateList = new ArrayList<UserState>();
    }

    /**
     * The native layer must pass non-null arrays, with an empty array meaning no users. A null
     * array makes Arrays.asList throw NullPointerException.
     */
    @CalledByNative
    public IntervalInfo(String[] _joinUserList, String[] _leaveUserList,
                        String[] _timeoutUserList, UserState[] _userStateList) {
        // Each array is copied into a new ArrayList, so the lists can grow or shrink independently
        // of the passed arrays.
        this.joinUserList = new ArrayList<String>(Arrays.asList(_joinUserList));
        this.leaveUserList = new ArrayList<String>(Arrays.asList(_leaveUserList));
        this.timeoutUserList = new ArrayList<String>(Arrays.asList(_timeoutUserList));
        this.userStateList = new ArrayList<UserState>(Arrays.asList(_userStateList));
    }

    /**
     * These getters return the stored lists, so edits made through them change this object.
     */
    public ArrayList<String> getJoinUserList() {
        return joinUserList;
    }

    public ArrayList<String> getLeaveUserList() {
        return leaveUserList;
    }

    public ArrayList<String> getTimeoutUserList() {
        return timeoutUserList;
    }

    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    @Override
    public String toString() {
        return "IntervalInfo {" +
                "joinUserList: " + joinUserList + ", " +
                "leaveUserList: " + leaveUserList + ", " +
                "timeoutUserList: " + timeoutUserList + ", " +
                "userStateList: " + userStateList +
                "}";
    }
}
