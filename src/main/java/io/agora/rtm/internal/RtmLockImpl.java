/*
 * Issues lock operations through a native lock handle and routes their outcomes to ResultCallbacks
 * held by RtmClientImpl. Each method fails at once with NOT_INITIALIZED when the handle is 0.
 * Otherwise, under the client's mRtmCallbackLock, it creates a RequestInfo for the native call to
 * fill with a request id and converts the returned int to an RtmErrorCode. On OK it stores the
 * callback in a client map keyed by that id; on any other code it reports the failure right away.
 * Acquire requests go to mAcquireLockCallback and listings go to mGetLocksCallback, while release,
 * remove, revoke and set share mModifyLockCallback.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LockDetail;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmLock;

import java.util.ArrayList;

class RtmLockImpl extends RtmLock {
    public RtmLockImpl(long nativeLock, RtmClientImpl rtmClient) {
        this.mNativeLock = nativeLock;
        mRtmClient = rtmClient;
    }

    @Override
    public synchronized void acquireLock(String channelName, RtmChannelType channelType, String lockName, boolean retry, ResultCallback<Void> callback) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "acquireLock");
            return;
        }
        // Holding mRtmCallbackLock across the native call and the put means no other code
        // synchronized on that lock can run between issuing the request and registering its
        // callback. The lock order is this object first, then the client lock.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            // The retry flag is passed as the native autoRenew argument and channelType as its int
            // value. requestInfo.requestId is read only after this call returns.
            int i = nativeAcquireLock(mNativeLock, channelName, RtmChannelType.getValue(channelType), lockName, retry, requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            // Only an OK status registers the callback. With any other code nothing is stored for
            // this request, so the failure is reported here instead.
            if (rtmErrorCode == RtmErrorCode.OK) {
                mRtmClient.mAcquireLockCallback.put(requestInfo.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback,
                        rtmErrorCode, "acquireLock");
            }
        }
    }

    @Override
    public synchronized void getLocks(String channelName, RtmChannelType channelType, ResultCallback<ArrayList<LockDetail>> callback) {
        // Unlike the other lock methods, a null callback returns before anything else, so no
        // native request is made at all.
        if (callback == null) {
            return;
        }
        if (mNativeLock == 0) {
            // Because the callback is known to be non-null here, failures call onFailure directly
            // with a reason from getErrorReason rather than going through processFailureCallback.
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getLocks"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int i = nativeGetLocks(mNativeLock, channelName, RtmChannelType.getValue(channelType), requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            if (rtmErrorCode == RtmErrorCode.OK) {
                mRtmClient.mGetLocksCallback.put(requestInfo.requestId, callback);
            }
            else {
                // Here getErrorReason receives the raw int status, whereas the zero-handle branch
                // passes the enum constant.
                callback.onFailure(new ErrorInfo(rtmErrorCode, mRtmClient.getErrorReason(i), "getLocks"));
            }
        }
    }

    @Override
    public synchronized void releaseLock(String channelName, RtmChannelType channelType, String lockName, ResultCallback<Void> callback) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "releaseLock");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int i = nativeReleaseLock(mNativeLock, channelName, RtmChannelType.getValue(channelType), lockName, requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            if (rtmErrorCode == RtmErrorCode.OK) {
                // Release, remove, revoke and set all store into the same mModifyLockCallback map,
                // so only the request id tells their entries apart.
                mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback,
                        rtmErrorCode, "releaseLock");
            }
        }
    }

    @Override
    public synchronized void removeLock(String channelName, RtmChannelType channelType, String lockName, ResultCallback<Void> callback) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "removeLock");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int i = nativeRemoveLock(mNativeLock, channelName, RtmChannelType.getValue(channelType), lockName, requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            if (rtmErrorCode == RtmErrorCode.OK) {
                mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback,
                        rtmErrorCode, "removeLock");
            }
        }
    }

    @Override
    public synchronized void revokeLock(String channelName, RtmChannelType channelType, String lockName, String userId, ResultCallback<Void> callback) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "revokeLock");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int i = nativeRevokeLock(mNativeLock, channelName, RtmChannelType.getValue(channelType), lockName, userId, requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            if (rtmErrorCode == RtmErrorCode.OK) {
                mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback,
                        rtmErrorCode, "revokeLock");
            }
        }
    }

    @Override
    public synchronized void setLock(String channelName, RtmChannelType channelType, String lockName, long ttl, ResultCallback<Void> callback) {
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "setLock");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            // ttl is forwarded unchanged as a long; the Java side makes no range check.
            int i = nativeSetLock(mNativeLock, channelName, RtmChannelType.getValue(channelType), lockName, ttl, requestInfo);
            RtmErrorCode rtmErrorCode = RtmErrorCode.getEnum(i);
            if (rtmErrorCode == RtmErrorCode.OK) {
                mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback,
                        rtmErrorCode, "setLock");
            }
        }
    }

    private native int nativeAcquireLock(long lock, String channelName, int channelType, String lockName, boolean autoRenew, RequestInfo requestInfo);
    private native int nativeGetLocks(long lock, String channelName, int channelType, RequestInfo requestInfo);
    private native int nativeReleaseLock(long lock, String channelName, int channelType, String lockName, RequestInfo requestInfo);
    private native int nativeRemoveLock(long lock, String channelName, int channelType, String lockName, RequestInfo requestInfo);
    private native int nativeRevokeLock(long lock, String channelName, int channelType, String lockName, String userId, RequestInfo requestInfo);
    private native int nativeSetLock(long lock, String channelName, int channelType, String lockName, long ttl, RequestInfo requestInfo);

    /**
     * Native handle; every method treats 0 as not initialized.
     */
    private long mNativeLock;
    /**
     * Owner of the callback lock, the pending-callback maps and the failure helpers this class
     * relies on.
     */
    private RtmClientImpl mRtmClient;
    private static final String TAG = RtmLockImpl.class.getSimpleName();
}
