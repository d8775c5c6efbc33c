// Stand-in for Agora RTM 2's WhoNowResult (io.agora:agora-rtm, not served here): the users present in
// a channel, one page of them.
package io.agora.rtm;

import java.util.ArrayList;

public class WhoNowResult {
    private final ArrayList<UserState> userStateList;
    private final String nextPage;
    private final int totalOccupancy;

    public WhoNowResult(ArrayList<UserState> userStateList, String nextPage, int totalOccupancy) {
        this.userStateList = userStateList;
        this.nextPage = nextPage;
        this.totalOccupancy = totalOccupancy;
    }

    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    public String getNextPage() {
        return nextPage;
    }

    public int getTotalOccupancy() {
        return totalOccupancy;
    }
}
