// Stand-in for Agora RTM 2's RtmLock (io.agora:agora-rtm, not served here): the lock API that the
// tree's RtmLockImpl implements.
package io.agora.rtm;

import io.agora.rtm.RtmConstants.RtmChannelType;

import java.util.ArrayList;

public abstract class RtmLock {
    public abstract void acquireLock(String channelName, RtmChannelType channelType, String lockName, boolean retry, ResultCallback<Void> callback);

    public abstract void getLocks(String channelName, RtmChannelType channelType, ResultCallback<ArrayList<LockDetail>> callback);

    public abstract void releaseLock(String channelName, RtmChannelType channelType, String lockName, ResultCallback<Void> callback);

    public abstract void removeLock(String channelName, RtmChannelType channelType, String lockName, ResultCallback<Void> callback);

    public abstract void revokeLock(String channelName, RtmChannelType channelType, String lockName, String userId, ResultCallback<Void> callback);

    public abstract void setLock(String channelName, RtmChannelType channelType, String lockName, long ttl, ResultCallback<Void> callback);
}
