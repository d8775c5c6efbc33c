package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
  Parameter options for querying online user statuses
 */
public class GetOnlineUsersOptions {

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
     * Defaults ask for the first page, with user IDs but without user states.
     */
    public GetOnlineUsersOptions() {
        this.page = "";
        this.includeUserId = true;
        this.includeState = false;
    }

    public GetOnlineUsersOptions(boolean _includeUserId, boolean _includeState) {
        this.page = "";
        this.includeUserId = _includeUserId;
        this.includeState = _includeState;
    }

    /**
     * To continue paging, pass the nextPage from the previous GetOnlineUsersResult. An empty
     * string starts again at the first page.
     */
    public GetOnlineUsersOptions(boolean _includeUserId, boolean _includeState, String _page) {
        this.includeUserId = _includeUserId;
        this.includeState = _includeState;
        this.page = _page;
    }

    @CalledByNative
    public boolean getIncludeState() {
        return includeState;
    }

    @CalledByNative
    public boolean getIncludeUserId() {
        return includeUserId;
    }

    @CalledByNative
    public String getPage() {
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
        return "GetOnlineUsersOptions {" +
                "includeUserId: " + includeUserId + ", " +
                "includeState: " + includeState + ", " +
                "page: " + page +
                "}";
    }
}
