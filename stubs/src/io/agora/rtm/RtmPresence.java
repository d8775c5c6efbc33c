// Stand-in for Agora RTM 2's RtmPresence (io.agora:agora-rtm, not served here): the presence API
// that the tree's RtmPresenceImpl implements.
package io.agora.rtm;

import io.agora.rtm.RtmConstants.RtmChannelType;

import java.util.ArrayList;

public abstract class RtmPresence {
    public abstract void getOnlineUsers(String channelName, RtmChannelType channelType, GetOnlineUsersOptions options, ResultCallback<GetOnlineUsersResult> callback);

    public abstract void getState(String channelName, RtmChannelType channelType, String userId, ResultCallback<UserState> callback);

    public abstract void getUserChannels(String userId, ResultCallback<ArrayList<ChannelInfo>> callback);

    public abstract void removeState(String channelName, RtmChannelType channelType, ArrayList<String> keys, ResultCallback<Void> callback);

    public abstract void setState(String channelName, RtmChannelType channelType, ArrayList<StateItem> states, ResultCallback<Void> callback);

    public abstract void whereNow(String userId, ResultCallback<ArrayList<ChannelInfo>> callback);

    public abstract void whoNow(String channelName, RtmChannelType channelType, PresenceOptions options, ResultCallback<WhoNowResult> callback);
}
