/*
 * Wraps a native storage handle and exposes metadata get, set, update, remove and
 * user-subscription calls through JNI. Each asynchronous call checks the handle, fills in default
 * options, then under the client's callback lock creates a RequestInfo and calls the native
 * method. On an OK result the callback is stored in one of the client's maps under the request id;
 * otherwise it fails at once. The handle and the client's maps and lock are shared by every call,
 * and unsubscribe is the one call whose result is reported straight away instead of through a
 * stored callback.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmStorage;

class RtmStorageImpl extends RtmStorage {
    private static final String TAG = "RtmStorageImpl";

    /**
     * Native storage handle; every public method treats zero as not initialized and stops before
     * reaching native code.
     */
    private long mNativeStorage;
    /**
     * Owning client, which supplies error reasons, the failure helpers, the callback lock and the
     * maps of pending callbacks keyed by request id.
     */
    private RtmClientImpl mRtmClient;

    /**
     * No validation is done here: a zero handle makes createMetadata return null and every other
     * call report NOT_INITIALIZED.
     */
    public RtmStorageImpl(long native_storage, RtmClientImpl client) {
        mNativeStorage = native_storage;
        mRtmClient = client;
    }

    // ------ JNI APIs ------
    private native long nativeCreateMetadata(long native_storage);

    /**
     * The native side is expected to fill in request.requestId, and the returned int is mapped
     * through RtmErrorCode.getEnum.
     */
    private native int nativeGetChannelMetadata(long native_storage, String channelName, int channelType, RequestInfo request);

    private native int nativeGetUserMetadata(long native_storage, String userId, RequestInfo request);

    /**
     * The lock string and the boxed native metadata value are passed through unchanged; only the
     * channel variants take a lock.
     */
    private native int nativeRemoveChannelMetadata(long native_storage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String lock, RequestInfo request);

    private native int nativeRemoveUserMetadata(long native_storage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo request);

    private native int nativeSetChannelMetadata(long native_storage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String lock, RequestInfo request);

    private native int nativeSetUserMetadata(long native_storage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo request);

    private native int nativeSubscribeUserMetadata(long native_storage, String userId, RequestInfo request);

    /**
     * Takes no RequestInfo, so its return code is the whole result and no callback is stored.
     */
    private native int nativeUnsubscribeUserMetadata(long native_storage, String userId);

    private native int nativeUpdateChannelMetadata(long native_storage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String lock, RequestInfo request);

    private native int nativeUpdateUserMetadata(long native_storage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo request);

    // ------ RtmStorage abstract functions ------

    public synchronized Metadata createMetadata() {
        // Returns null instead of reporting an error, since this call has no callback.
        if (mNativeStorage == 0)
            return null;
        long metadata = nativeCreateMetadata(mNativeStorage);
        // A zero value from native is taken to mean creation failed.
        if (metadata == 0)
            return null;
        return new MetadataImpl(metadata);
    }

    public synchronized void getChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, ResultCallback<Metadata> callback) {
        // With a null callback the request is never sent, so there is no way to receive the
        // result.
        if (callback == null)
            return;

        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            // Unlike the modify methods, the get methods build the ErrorInfo here and call
            // onFailure directly.
            ErrorInfo errorInfo = new ErrorInfo(code, mRtmClient.getErrorReason(code), "getChannelMetadata");
            callback.onFailure(errorInfo);
            return;
        }

        // Holding the client's callback lock across the native call and the map insert means any
        // code that synchronizes on the same lock cannot look up this request id before its
        // callback is stored.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // The enum channel type is converted to its int value for the native call.
            int code = nativeGetChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), request);

            // Only OK registers the callback; any other code, for example NOT_INITIALIZED, reports
            // failure now and leaves nothing in the map.
            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetMetadataCallback.put(request.requestId, callback);
            }
            else {
                // The reason is looked up with the raw int code, while ErrorInfo receives the
                // mapped enum.
                ErrorInfo errorInfo = new ErrorInfo(ret, mRtmClient.getErrorReason(code), "getChannelMetadata");
                callback.onFailure(errorInfo);
            }
        }
    }

    /**
     * Same flow as getChannelMetadata, keyed by user id with no channel type.
     */
    public synchronized void getUserMetadata(String userId, ResultCallback<Metadata> callback) {
        if (callback == null)
            return;

        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            ErrorInfo errorInfo = new ErrorInfo(code, mRtmClient.getErrorReason(code), "getUserMetadata");
            callback.onFailure(errorInfo);
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            int code = nativeGetUserMetadata(mNativeStorage, userId, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                // Channel and user gets share mGetMetadataCallback, so its entries are told apart
                // only by request id.
                mRtmClient.mGetMetadataCallback.put(request.requestId, callback);
            }
            else {
                ErrorInfo errorInfo = new ErrorInfo(ret, mRtmClient.getErrorReason(code), "getUserMetadata");
                callback.onFailure(errorInfo);
            }
        }
    }

    /**
     * Shared pattern for set, update and remove: check the handle, reject null data, default the
     * options, then issue the call and register the callback under the lock.
     */
    public synchronized void removeChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "removeChannelMetadata");
            return;
        }
        // A null Metadata is rejected with STORAGE_INVALID_METADATA_INSTANCE before any native
        // call.
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code, "removeChannelMetadata");
            return;
        }
        // A missing options object is replaced with a fresh MetadataOptions, so native code always
        // receives non-null options.
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // data must be a MetadataImpl, such as one from createMetadata; any other Metadata
            // implementation makes this cast throw ClassCastException inside the lock.
            int code = nativeRemoveChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), options, lock, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                // set, update and remove for both channels and users all share
                // mModifyMetadataCallback.
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                // Failures go through the client helper with the mapped enum, unlike the get
                // methods, which build ErrorInfo themselves.
                mRtmClient.processFailureCallback(callback, ret, "removeChannelMetadata");
            }
        }
    }

    /**
     * User variant of removeChannelMetadata: same checks, but there is no channel type or lock
     * argument.
     */
    public synchronized void removeUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "removeUserMetadata");
            return;
        }
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code, "removeUserMetadata");
            return;
        }
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // Same MetadataImpl cast rule as the channel variant.
            int code = nativeRemoveUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), options, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret, "removeUserMetadata");
            }
        }
    }

    /**
     * Same flow as removeChannelMetadata apart from the native entry point; the lock string is
     * passed through as given, including null.
     */
    public synchronized void setChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "setChannelMetadata");
            return;
        }
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code, "setChannelMetadata");
            return;
        }
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // The channel type is converted to int and data is cast to MetadataImpl, the same as
            // in the other channel calls.
            int code = nativeSetChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), options, lock, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret,"setChannelMetadata");
            }
        }
    }

    /**
     * User variant of setChannelMetadata with no lock argument.
     */
    public synchronized void setUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "setUserMetadata");
            return;
        }
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code,"setUserMetadata");
            return;
        }
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // The callback is registered only after this returns OK.
            int code = nativeSetUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), options, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret,"setUserMetadata");
            }
        }
    }

    /**
     * No Metadata or options are involved, so the only precondition checked is the native handle.
     */
    public synchronized void subscribeUserMetadata(String userId, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "subscribeUserMetadata");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            int code = nativeSubscribeUserMetadata(mNativeStorage, userId, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                // Pending subscriptions have their own map, separate from the get and modify maps.
                mRtmClient.mSubscribeUserMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret,"subscribeUserMetadata");
            }
        }
    }

    /**
     * Completes synchronously: there is no RequestInfo, no map entry and no callback lock.
     */
    public synchronized void unsubscribeUserMetadata(String userId, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "unsubscribeUserMetadata");
            return;
        }

        // The raw native code is passed to processCallback, which reports the outcome to the
        // callback directly.
        int code = nativeUnsubscribeUserMetadata(mNativeStorage, userId);
        mRtmClient.processCallback(code, callback, "unsubscribeUserMetadata");
    }

    /**
     * Same flow as setChannelMetadata, with the update entry point.
     */
    public synchronized void updateChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code, "updateChannelMetadata");
            return;
        }
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code, "updateChannelMetadata");
            return;
        }
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // Arguments follow the same order and conversions as the set and remove channel calls.
            int code = nativeUpdateChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), options, lock, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret,"updateChannelMetadata");
            }
        }
    }

    /**
     * Same flow as setUserMetadata, with the update entry point.
     */
    public synchronized void updateUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> callback) {
        if (mNativeStorage == 0) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.NOT_INITIALIZED;
            mRtmClient.processFailureCallback(callback, code,"updateUserMetadata");
            return;
        }
        if (data == null) {
            RtmConstants.RtmErrorCode code = RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE;
            mRtmClient.processFailureCallback(callback, code,"updateUserMetadata");
            return;
        }
        if (options == null) {
            options = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo request = new RequestInfo();
            // The callback waits in mModifyMetadataCallback until the result for this request id
            // is dispatched elsewhere.
            int code = nativeUpdateUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), options, request);

            RtmConstants.RtmErrorCode ret = RtmConstants.RtmErrorCode.getEnum(code);
            if (ret == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(request.requestId, callback);
            }
            else {
                mRtmClient.processFailureCallback(callback, ret,"updateUserMetadata");
            }
        }
    }
}
