package io.agora.rtm;

import java.util.ArrayList;

/**
 The results of a query about user statuses.
 */
public class GetOnlineUsersResult {

    /**
     Returns the paging event. When not empty, it means there are more users to be fetched. Then you can make another call, filling in the page parameter with the paging event to fetch the remaining users. Returns an empty string if all online users has been iterated through.
     */
    private String nextPage;

    /**
     Returns the total occupancy of the specific channel.
     */
    private int totalOccupancy;

    /**
     Returns a list of users joined in the channel and their user states.
     */
    private ArrayList<UserState> userStateList;

    /**
     * Empty result: no further page, zero occupancy and an empty user list.
     */
    public GetOnlineUsersResult() {
        this.nextPage = "";
        this.totalOccupancy = 0;
        this.userStateList = new ArrayList<UserState>();
    }

    /**
     * The list is stored as given, without a copy, so later changes by the caller show here.
     */
    public GetOnlineUsersResult(String _nextPage, ArrayList<UserState> _userStateList, int _totalOccupancy) {
        this.nextPage = _nextPage;
        this.totalOccupancy = _totalOccupancy;
        this.userStateList = _userStateList;
    }

    public String getNextPage() {
        return nextPage;
    }

    public int getTotalOccupancy() {
        return totalOccupancy;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    @Override
    public String toString() {
        // The user list is left out of this string; only occupancy and the paging token appear.
        return "GetOnlineUsersResult { totalOccupancy: " + totalOccupancy + ", nextPage: " + nextPage + "}";
    }
}
