package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Query options to get the presence state.

    @attr includeUserId Whether to include userId, if false, only the channel occupied
    @attr includeState  Whether to include a list of user states in the channel
    @attr page          Fill in the page turn, empty is the first page, if it is not the first page, please enter "nextPage"
 */
public class PresenceOptions {

    /**
     Whether return user state. If you set this member to true, this API returns a user list with user IDs and user states. It is false by default.
     */
    private boolean includeState;

    /**
     Whether return user ID. If you set this member to true, this API returns a user list with user IDs, you can also set the member as false and only query statistics about channel users. It is true by default.
     */
    private boolean includeUserId;

    /**
     Page flipping option. An empty string "" is the default first page. If it is not the first page, please enter the “nextPage” obtained last time.
     */
    private String page;

    /**
     * Defaults request the first page with user IDs and no user states.
     */
    public PresenceOptions() {
        this.page = "";
        this.includeUserId = true;
        this.includeState = false;
    }

    /**
     * Starts from the first page, with an empty page string.
     */
    public PresenceOptions(boolean _includeUserId, boolean _includeState) {
        this.page = "";
        this.includeUserId = _includeUserId;
        this.includeState = _includeState;
    }

    /**
     * For later pages, pass the nextPage value returned by the previous query. An empty string
     * restarts at the first page.
     */
    public PresenceOptions(boolean _includeUserId, boolean _includeState, String _page) {
        this.includeUserId = _includeUserId;
        this.includeState = _includeState;
        this.page = _page;
    }

    /**
     * These getters are read by the native layer, so their names and return types must stay
     * unchanged. The fields match GetOnlineUsersOptions one for one.
     */
    @CalledByNative
    public boolean getIncludeState() {
        return includeState;
    }

    @CalledByNative
    public boolean getIncludeUserId(){
        return includeUserId;
    }

    @CalledByNative
    public String getPage(){
        return page;
    }

    public void setIncludeState(boolean _includeState) {
        this.includeState = _includeState;
    }

    public void setIncludeUserId(boolean _includeUserId) {
        this.includeUserId = _includeUserId;
    }

    public void setPage(String _page) {
        this.page = _page;
    }

    @Override
    public String toString() {
        return "PresenceOptions {" +
                "includeUserId: " + includeUserId + ", " +
                "includeState: " + includeState + ", " +
                "page: " + page +
                "}";
    }
}
