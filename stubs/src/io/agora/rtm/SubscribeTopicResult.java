// Stand-in for Agora RTM 2's SubscribeTopicResult (io.agora:agora-rtm, not served here): which topics
// a subscription took and which it did not.
package io.agora.rtm;

import java.util.ArrayList;

public class SubscribeTopicResult {
    private final ArrayList<String> succeedUsers;
    private final ArrayList<String> failedUsers;

    public SubscribeTopicResult(ArrayList<String> succeedUsers, ArrayList<String> failedUsers) {
        this.succeedUsers = succeedUsers;
        this.failedUsers = failedUsers;
    }

    public ArrayList<String> getSucceedUsers() {
        return succeedUsers;
    }

    public ArrayList<String> getFailedUsers() {
        return failedUsers;
    }
}
