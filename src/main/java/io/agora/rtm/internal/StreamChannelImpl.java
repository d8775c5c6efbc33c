/*
 * Wraps a native stream-channel handle and forwards channel and topic operations to native calls,
 * turning their integer results into RtmErrorCode values delivered through ResultCallback. A zero
 * handle means the channel is released, and every operation checks for it before any native call.
 * Join, leave, joinTopic, leaveTopic and subscribeTopic complete later, so their callbacks are
 * stored on the owning RtmClientImpl under its mRtmCallbackLock. The other operations report
 * through the callback before returning. Failure reporting goes through mRtmClient, so attach is
 * expected to run before those calls.
 */
package io.agora.rtm.internal;

import static io.agora.rtm.RtmConstants.RtmErrorCode.CHANNEL_INVALID_MESSAGE;
import static io.agora.rtm.RtmConstants.RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME;
import static io.agora.rtm.RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.JoinChannelOptions;
import io.agora.rtm.JoinTopicOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.StreamChannel;
import io.agora.rtm.SubscribeTopicResult;
import io.agora.rtm.TopicMessageOptions;
import io.agora.rtm.TopicOptions;

import java.util.ArrayList;

public class StreamChannelImpl extends StreamChannel {
    private static final String TAG = "StreamChannelImpl";
    /**
     * Native handle from the constructor; release sets it to zero, which marks the instance as
     * released.
     */
    private long mNativeChannel;
    /**
     * Owning client, set by attach; it supplies error reasons, the failure and callback helpers,
     * and the pending-callback stores.
     */
    private RtmClientImpl mRtmClient;

    public StreamChannelImpl(long nativeHandle) {
        mNativeChannel = nativeHandle;
    }

    /**
     * Stores the client and registers this channel with it; a null client is stored without
     * registering.
     */
    public synchronized void attach(RtmClient rtmClient) {
        mRtmClient = (RtmClientImpl) rtmClient;
        if (mRtmClient != null) {
            mRtmClient.addChannel(this);
        }
    }

    /**
     * Called only from release, before the native handle is destroyed.
     */
    private synchronized void detach() {
        if (mRtmClient != null) {
            mRtmClient.removeChannel(this);
        }
    }

    public synchronized String getChannelName() {
        // Returns the empty string once released instead of passing a zero handle to native code.
        return mNativeChannel == 0 ? "" : nativeGetChannelName(mNativeChannel);
    }

    /**
     * Runs synchronously: native code fills a UserList in place, and the callback receives a copy
     * of its users. With a null callback nothing runs at all, including the native call.
     */
    public synchronized void getSubscribedUserList(String topicName, ResultCallback<ArrayList<String>> resultCallback){
        if (null == resultCallback) {
            return;
        }

        if (mNativeChannel == 0) {
            // Checked before topicName, so a released channel reports the release even when the
            // topic is also null.
            resultCallback.onFailure(new ErrorInfo(INSTANCE_ALREADY_RELEASED, mRtmClient.getErrorReason(INSTANCE_ALREADY_RELEASED), "getSubscribedUserList"));
            return;
        }

        if (null == topicName) {
            resultCallback.onFailure(new ErrorInfo(CHANNEL_INVALID_TOPIC_NAME, mRtmClient.getErrorReason(CHANNEL_INVALID_TOPIC_NAME), "getSubscribedUserList"));
            return;
        }

        // Out-parameter for the native call; it starts empty, so if native code adds nothing the
        // callback gets an empty list.
        UserList userList = new UserList();
        int errorCode = nativeGetSubscribedUserList(mNativeChannel, topicName, userList);
        RtmConstants.RtmErrorCode errorEnum = RtmConstants.RtmErrorCode.getEnum(errorCode);
        if (errorEnum == RtmErrorCode.OK) {
            resultCallback.onSuccess(new ArrayList<String>(userList.users));
        } else {
            // The reason is looked up by the raw integer code, while the ErrorInfo carries the
            // mapped enum.
            resultCallback.onFailure(new ErrorInfo(errorEnum, mRtmClient.getErrorReason(errorCode), "getSubscribedUserList"));
        }
    }
    
    /**
     * The callback is keyed by the request id that nativeJoin writes into requestInfo, and it is
     * stored only when the native call returns OK. Holding mRtmCallbackLock across the native call
     * and the put means any code taking that lock to look up the id cannot see the request before
     * its callback is stored.
     */
    public synchronized void join(JoinChannelOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "join");
            return;
        }

        if (options == null) {
            // Null options become defaults, so native code always receives an object.
            options = new JoinChannelOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            RtmErrorCode errorEnum = RtmErrorCode.getEnum(nativeJoin(mNativeChannel, options, requestInfo));
            if (errorEnum == RtmErrorCode.OK) {
                mRtmClient.mJoinCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorEnum, "join");
            }
        }
    }
    
    /**
     * Leave callbacks go in a FIFO queue rather than an id map, so completions are matched in
     * order. The callback is appended before the native call. On failure, pollLast removes the
     * entry just added, because the held lock keeps any other offer from coming in between.
     */
    public synchronized void leave(ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "leave");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mLeaveCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            RtmErrorCode errorEnum = RtmErrorCode.getEnum(nativeLeave(mNativeChannel, requestInfo));
            if (errorEnum != RtmErrorCode.OK) {
                mRtmClient.mLeaveCallback.pollLast();
                mRtmClient.processFailureCallback(resultCallback, errorEnum, "leave");
            }
        }
    }
    
    /**
     * Uses the same queue-then-undo pattern as leave, with mJoinTopicCallback. topicName reaches
     * native code without a null check here.
     */
    public synchronized void joinTopic(String topicName, JoinTopicOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "joinTopic");
            return;
        }

        if (null == options) {
            options = new JoinTopicOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mJoinTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            RtmErrorCode errorEnum = RtmErrorCode.getEnum(nativeJoinTopic(mNativeChannel, topicName, options, requestInfo));
            if (errorEnum != RtmErrorCode.OK) {
                mRtmClient.mJoinTopicCallback.pollLast();
                mRtmClient.processFailureCallback(resultCallback, errorEnum, "joinTopic");
            }
        }
    }

    /**
     * Uses the same queue-then-undo pattern as leave, on mLeaveTopicCallback.
     */
    public synchronized void leaveTopic(String topicName, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "leaveTopic");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mLeaveTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            RtmErrorCode errorEnum = RtmErrorCode.getEnum(nativeLeaveTopic(mNativeChannel, topicName, requestInfo));
            if (errorEnum != RtmErrorCode.OK) {
                mRtmClient.mLeaveTopicCallback.pollLast();
                mRtmClient.processFailureCallback(resultCallback, errorEnum, "leaveTopic");
            }
        }
    }

    /**
     * A second call returns INSTANCE_ALREADY_RELEASED without touching native code. The order is
     * unregister, destroy, then zero the handle, so every later call takes the released branch.
     */
    public synchronized RtmConstants.RtmErrorCode release() {
        if (mNativeChannel == 0) {
            return INSTANCE_ALREADY_RELEASED;
        }
        detach();
        int errorCode = nativeDestroy(mNativeChannel);
        mNativeChannel = 0;
        return RtmConstants.RtmErrorCode.getEnum(errorCode);
    }

    /**
     * Runs synchronously: processCallback decides from the raw code whether to report success or
     * failure.
     */
    public synchronized void renewToken(String token, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "renewToken");
            return;
        }

        int errorCode = nativeRenewToken(mNativeChannel, token);
        mRtmClient.processCallback(errorCode, resultCallback, "renewToken");
    }

    public synchronized void subscribeTopic(String topicName, TopicOptions options, ResultCallback<SubscribeTopicResult> resultCallback) {
        if (mNativeChannel == 0) {
            // Unlike the other methods, this one checks for a null callback itself and builds the
            // ErrorInfo directly.
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(INSTANCE_ALREADY_RELEASED, mRtmClient.getErrorReason(INSTANCE_ALREADY_RELEASED), "subscribeTopic"));
            }
            return;
        }

        if (null == options) {
            options = new TopicOptions();
        }

        // Same queue-then-undo pattern as leave. A null callback is queued and undone too.
        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mSubscribeTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            int errorCode = nativeSubscribeTopic(mNativeChannel, topicName, options, requestInfo);
            RtmErrorCode errorEnum = RtmConstants.RtmErrorCode.getEnum(errorCode);
            if (errorEnum != RtmErrorCode.OK) {
                mRtmClient.mSubscribeTopicCallback.pollLast();
                mRtmClient.processFailureCallback(resultCallback, errorEnum, "subscribeTopic");
            }
        }
    }

    /**
     * Runs synchronously with no queue. A null topic is rejected before native code runs.
     */
    public synchronized void unsubscribeTopic(String topicName, TopicOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "unsubscribeTopic");
            return;
        }

        if (null == topicName) {
            mRtmClient.processFailureCallback(resultCallback, CHANNEL_INVALID_TOPIC_NAME, "unsubscribeTopic");
            return;
        }

        if (null == options) {
            options = new TopicOptions();
        }

        int errorCode = nativeUnsubscribeTopic(mNativeChannel, topicName, options);
        mRtmClient.processCallback(errorCode, resultCallback, "unsubscribeTopic");
    }

    /**
     * The native result is reported immediately. A null callback skips only the reporting, since
     * the message has already been handed to native code. The String message itself is passed on
     * without a null check.
     */
    public synchronized void publishTopicMessage(
            String topicName, String message,
            final TopicMessageOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "publishTopicMessage");
            return;
        }
        // Null options default to a fresh TopicMessageOptions, so native code always receives an
        // object.
        final TopicMessageOptions finalOptions = null != options ? options : new TopicMessageOptions();
        int errorCode = nativePublishTopicStringMessage(mNativeChannel, topicName, message, finalOptions);
        if (resultCallback == null) {
            return;
        }
        RtmErrorCode errorEnum = RtmErrorCode.getEnum(errorCode);
        if (errorEnum == RtmErrorCode.OK) {
            resultCallback.onSuccess(null);
        } else {
            mRtmClient.processFailureCallback(resultCallback, errorEnum, "publishTopicMessage");
        }
    }

    public synchronized void publishTopicMessage(
            String topicName, byte[] message,
            final TopicMessageOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, INSTANCE_ALREADY_RELEASED, "publishTopicMessage");
            return;
        }
        // A null byte payload is rejected with CHANNEL_INVALID_MESSAGE before any native call.
        if (message == null) {
            mRtmClient.processFailureCallback(resultCallback, CHANNEL_INVALID_MESSAGE, "publishTopicMessage");
            return;
        }
        final TopicMessageOptions finalOptions = null != options ? options : new TopicMessageOptions();
        int errorCode = nativePublishTopicBinaryMessage(mNativeChannel, topicName, message, finalOptions);
        // The message has already been sent by this point, so a null callback only skips reporting
        // the result.
        if (resultCallback == null) {
            return;
        }
        RtmErrorCode errorEnum = RtmErrorCode.getEnum(errorCode);
        if (errorEnum == RtmErrorCode.OK) {
            resultCallback.onSuccess(null);
        } else {
            mRtmClient.processFailureCallback(resultCallback, errorEnum, "publishTopicMessage");
        }
    }

    /**
     * Every native method takes the handle first. The RequestInfo out-parameter on asynchronous
     * calls receives request data, and of that data only nativeJoin's requestId is read here.
     */
    private native static int nativeDestroy(long nativeHandle);
    private native String nativeGetChannelName(long nativeHandle);
    private native int nativeJoin(long nativeHandle, JoinChannelOptions option, RequestInfo callInfo);
    private native int nativeLeave(long nativeHandle, RequestInfo callInfo);
    private native int nativeJoinTopic(long nativeHandle, String topic, JoinTopicOptions option, RequestInfo callInfo);
    private native int nativeLeaveTopic(long nativeHandle, String topic, RequestInfo callInfo);
    private native int nativeRenewToken(long nativeHandle, String token);
    private native int nativeSubscribeTopic(long nativeHandle, String topic, TopicOptions option, RequestInfo callInfo);
    private native int nativeUnsubscribeTopic(long nativeHandle, String topic, TopicOptions options);
    private native int nativePublishTopicStringMessage(long nativeHandle, String topic, String message, TopicMessageOptions options);
    private native int nativePublishTopicBinaryMessage(long nativeHandle, String topic, byte[] message, TopicMessageOptions options);
    private native int nativeGetSubscribedUserList(long nativeHandle, String topic, UserList users);
}
