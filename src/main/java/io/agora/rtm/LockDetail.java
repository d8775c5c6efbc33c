package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Information of the lock.

    @attr   lockName    The name of the lock.
    @attr   lockOwner   The owner of the lock.
    @attr   ttl         The expiration time of the lock.
 */
public class LockDetail {
    private String lockName;
    private String lockOwner;
    private int ttl;

    /**
     * Placeholder with an empty name and owner and a ttl of 0.
     */
    public LockDetail() {
        this.lockName = "";
        this.lockOwner = "";
        this.ttl = 0;
    }

    /**
     * Filled by the native layer. There are no setters, so the values stay as received.
     */
    @CalledByNative
    public LockDetail(String _lockName, String _lockOwner, int _ttl) {
        this.lockName = _lockName;
        this.lockOwner = _lockOwner;
        this.ttl = _ttl;
    }

    public String getLockName() {
        return lockName;
    }

    public String getLockOwner() {
        return lockOwner;
    }

    public int getTTL() {
        return ttl;
    }

    @Override
    public String toString() {
        return "LockDetail {" +
                "lockName: " + lockName + ", " +
                "lockOwner: " + lockOwner + ", " +
                "ttl: " + ttl +
                "}";
    }
}
