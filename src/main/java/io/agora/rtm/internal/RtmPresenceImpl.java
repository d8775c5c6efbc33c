/*
 * Issues presence queries and state changes through a native presence handle and hands each
 * outcome to a ResultCallback stored in RtmClientImpl. The query methods (getOnlineUsers,
 * getState, getUserChannels, whereNow, whoNow) return at once on a null callback and call
 * onFailure directly. setState and removeState validate their arguments and report failures
 * through the client's processFailureCallback. In all of them a zero handle fails with
 * NOT_INITIALIZED; otherwise the native call runs under mRtmCallbackLock with a fresh RequestInfo.
 * An OK status parks the callback in a client map keyed by the id written back, and any other
 * status fails immediately.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersOptions;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.PresenceOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.StateItem;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.util.ArrayList;

class RtmPresenceImpl extends RtmPresence {
    public RtmPresenceImpl(long nativePresence, RtmClientImpl rtmClient) {
        this.mNativePresence = nativePresence;
        mRtmClient = rtmClient;
    }

    @Override
    public synchronized void getOnlineUsers(String channelName, RtmChannelType channelType,
                                            GetOnlineUsersOptions options,
                                            ResultCallback<GetOnlineUsersResult> callback) {
        // Returning on a null callback first means a request without a listener never reaches
        // native code.
        if (callback == null) {
            return;
        }

        if (mNativePresence == 0) {
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getOnlineUsers"));
            return;
        }

        // A null options argument is replaced by a default-constructed GetOnlineUsersOptions, so
        // the native call never receives null options.
        GetOnlineUsersOptions getOnlineUsersOptions = (options == null) ?
                new GetOnlineUsersOptions() : options;
        // The client lock covers both the native call and the map put, so no code synchronized on
        // it sees the request issued before its callback is registered. In this class, this
        // object's monitor is always taken before that lock.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int status = nativeGetOnlineUsers(
                    mNativePresence, channelName, RtmChannelType.getValue(channelType),
                    getOnlineUsersOptions, requestInfo);
            // The status is mapped to RtmErrorCode once, and the callback is stored under the
            // requestId that native code wrote into requestInfo only when that code is OK.
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                mRtmClient.mGetOnlineUsersCallback.put(requestInfo.requestId, callback);
            } else {
                // On failure the reason text comes from getErrorReason applied to the raw int
                // status, and the callback is never stored.
                callback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(status), "getOnlineUsers"));
            }
        }
    }

    @Override
    public synchronized void getState(String channelName, RtmChannelType channelType,
                                      String userId, ResultCallback<UserState> callback) {
        if (callback == null) {
            return;
        }

        if (mNativePresence == 0) {
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getState"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int status = nativeGetState(
                    mNativePresence, channelName, RtmChannelType.getValue(channelType),
                    userId, requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                mRtmClient.mGetStateCallback.put(requestInfo.requestId, callback);
            } else {
                callback.onFailure(new ErrorInfo(errorCode,
                        mRtmClient.getErrorReason(status), "getState"));
            }
        }
    }

    @Override
    public synchronized void getUserChannels(String userId, ResultCallback<ArrayList<ChannelInfo>> callback) {
        if (callback == null) {
            return;
        }

        if (mNativePresence == 0) {
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getUserChannels"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int status = nativeGetUserChannels(
                    mNativePresence, userId, requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                // getUserChannels and whereNow both take a userId and yield channel lists, but
                // they register in separate maps, mGetUserChannelsCallback and mWhereNowCallback.
                mRtmClient.mGetUserChannelsCallback.put(requestInfo.requestId, callback);
            } else {
                callback.onFailure(new ErrorInfo(errorCode,
                        mRtmClient.getErrorReason(status), "getUserChannels"));
            }
        }

    }

    @Override
    public synchronized void removeState(String channelName, RtmChannelType channelType,
                                         ArrayList<String> keys, ResultCallback<Void> callback) {
        // Unlike the query methods, this has no early return for a null callback; every failure
        // path goes through processFailureCallback, which receives the callback as it is.
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "removeState");
            return;
        }

        // A null key list fails with PRESENCE_INVALID_ARGUMENT before any native call; an empty
        // list is not rejected and is passed on.
        if (keys == null) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "removeState");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            // keys goes to native code as the ArrayList itself, whereas setState converts its list
            // to an array.
            int status = nativeRemoveState(
                    mNativePresence, channelName, RtmChannelType.getValue(channelType),
                    keys, requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                // removeState and setState share mModifyStateCallback, so only the request id
                // tells their pending entries apart.
                mRtmClient.mModifyStateCallback.put(requestInfo.requestId, callback);
            } else {
                mRtmClient.processFailureCallback(callback,
                        errorCode, "removeState");
            }
        }

    }

    @Override
    public synchronized void setState(String channelName, RtmChannelType channelType,
                                      ArrayList<StateItem> states, ResultCallback<Void> callback) {
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.NOT_INITIALIZED, "setState");
            return;
        }

        // A null list is rejected here, but an empty one passes validation and is sent to native
        // code.
        if (states == null) {
            mRtmClient.processFailureCallback(callback,
                    RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
            return;
        }

        // Every item is checked before anything is sent, and one null item, key or value fails the
        // whole call. For example, with items (k1, v1) and (k2, null) the loop accepts the first,
        // rejects the second, and no native request is made.
        for (StateItem state : states) {
            if (state == null || state.getKey() == null || state.getValue() == null) {
                mRtmClient.processFailureCallback(callback,
                        RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
                return;
            }
        }

        // The validation above runs outside the client lock; only the native call and the
        // registration are done under it.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            // states.toArray(new StateItem[0]) builds a new array sized to the list, in list
            // order, for the native call.
            int status = nativeSetState(
                    mNativePresence, channelName, RtmChannelType.getValue(channelType),
                    states.toArray(new StateItem[0]), requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                mRtmClient.mModifyStateCallback.put(requestInfo.requestId, callback);
            } else {
                mRtmClient.processFailureCallback(callback,
                        errorCode, "setState");
            }
        }

    }

    @Override
    public synchronized void whereNow(String userId, ResultCallback<ArrayList<ChannelInfo>> callback) {
        if (callback == null) {
            return;
        }

        if (mNativePresence == 0) {
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "whereNow"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int status = nativeWhereNow(
                    mNativePresence, userId, requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                mRtmClient.mWhereNowCallback.put(requestInfo.requestId, callback);
            } else {
                callback.onFailure(new ErrorInfo(errorCode,
                        mRtmClient.getErrorReason(status), "whereNow"));
            }
        }

    }

    @Override
    public synchronized void whoNow(String channelName, RtmChannelType channelType,
                                    PresenceOptions options, ResultCallback<WhoNowResult> callback) {
        if (callback == null) {
            return;
        }

        if (mNativePresence == 0) {
            callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "whoNow"));
            return;
        }

        // A null options argument becomes a default PresenceOptions, as in getOnlineUsers.
        PresenceOptions presenceOptions = (options == null) ? new PresenceOptions() : options;
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int status = nativeWhoNow(
                    mNativePresence, channelName, RtmChannelType.getValue(channelType),
                    presenceOptions, requestInfo);
            RtmErrorCode errorCode = RtmErrorCode.getEnum(status);
            if (errorCode == RtmErrorCode.OK) {
                // whoNow results are stored in mWhoNowCallback, separate from
                // mGetOnlineUsersCallback.
                mRtmClient.mWhoNowCallback.put(requestInfo.requestId, callback);
            } else {
                callback.onFailure(new ErrorInfo(errorCode,
                        mRtmClient.getErrorReason(status), "whoNow"));
            }
        }
    }

    private native int nativeGetOnlineUsers(
            long presence, String channelName, int channelType,
            GetOnlineUsersOptions options, RequestInfo requestInfo);

    private native int nativeGetState(
            long presence, String channelName, int channelType, String userId, RequestInfo requestInfo);

    private native int nativeGetUserChannels(
            long presence, String userId, RequestInfo requestInfo);

    private native int nativeRemoveState(
            long presence, String channelName, int channelType,
            ArrayList<String> keys, RequestInfo requestInfo);

    private native int nativeSetState(
            long presence, String channelName, int channelType, StateItem[] states, RequestInfo requestInfo);

    private native int nativeWhereNow(
            long presence, String userId, RequestInfo requestInfo);

    private native int nativeWhoNow(
            long presence, String channelName, int channelType,
            PresenceOptions options, RequestInfo requestInfo);

    /**
     * Native handle; every method treats 0 as not initialized.
     */
    private long mNativePresence;
    /**
     * Provides the callback lock, the pending-callback maps, getErrorReason and
     * processFailureCallback.
     */
    private RtmClientImpl mRtmClient;
    private static final String TAG = RtmPresenceImpl.class.getSimpleName();
}
