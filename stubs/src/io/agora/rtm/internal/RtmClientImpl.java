// Stand-in for Agora RTM 2's internal RtmClientImpl (io.agora:agora-rtm, not served here): a client
// that works within this process. Logins and subscriptions succeed locally; a published message is
// delivered, as a MessageEvent, to every logged-in local client subscribed to the channel, or for the
// USER channel type to the local client of that user id. It also holds the request queues and error
// helpers that the tree's SDK files (StreamChannelImpl, RtmLockImpl, RtmPresenceImpl, RtmStorageImpl)
// use; this client creates none of those native-backed objects.
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.LockDetail;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.Metadata;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SubscribeOptions;
import io.agora.rtm.SubscribeTopicResult;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmClientImpl extends RtmClient {
    private static final List<RtmClientImpl> LOCAL_CLIENTS = new CopyOnWriteArrayList<>();

    public final Object mRtmCallbackLock = new Object();
    public final HashMap<Long, ResultCallback<Void>> mJoinCallback = new HashMap<>();
    public final ArrayDeque<ResultCallback<Void>> mLeaveCallback = new ArrayDeque<>();
    public final ArrayDeque<ResultCallback<Void>> mJoinTopicCallback = new ArrayDeque<>();
    public final ArrayDeque<ResultCallback<Void>> mLeaveTopicCallback = new ArrayDeque<>();
    public final ArrayDeque<ResultCallback<SubscribeTopicResult>> mSubscribeTopicCallback = new ArrayDeque<>();
    public final HashMap<Long, ResultCallback<Void>> mAcquireLockCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<Void>> mModifyLockCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<ArrayList<LockDetail>>> mGetLocksCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<Metadata>> mGetMetadataCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<Void>> mModifyMetadataCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<Void>> mSubscribeUserMetadataCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<GetOnlineUsersResult>> mGetOnlineUsersCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<UserState>> mGetStateCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<Void>> mModifyStateCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mGetUserChannelsCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mWhereNowCallback = new HashMap<>();
    public final HashMap<Long, ResultCallback<WhoNowResult>> mWhoNowCallback = new HashMap<>();

    private final String userId;
    private final List<RtmEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> subscribedChannels = new HashSet<>();
    private final List<StreamChannelImpl> channels = new ArrayList<>();
    private boolean loggedIn;

    public RtmClientImpl(RtmConfig config) {
        userId = config.getUserId();
        if (config.getEventListener() != null) listeners.add(config.getEventListener());
        LOCAL_CLIENTS.add(this);
    }

    @Override
    public void login(String token, ResultCallback<Void> resultCallback) {
        // The token is ignored and login always succeeds in this stub, whereas the real client has
        // the service check the token, so a real login can fail.
        synchronized (this) {
            loggedIn = true;
        }
        for (RtmEventListener listener : listeners) {
            listener.onConnectionStateChanged("", RtmConstants.RtmConnectionState.CONNECTED,
                    RtmConstants.RtmConnectionChangeReason.LOGIN_SUCCESS);
        }
        processCallback(RtmErrorCode.getValue(RtmErrorCode.OK), resultCallback, "login");
    }

    @Override
    public void logout(ResultCallback<Void> resultCallback) {
        synchronized (this) {
            loggedIn = false;
            subscribedChannels.clear();
        }
        for (RtmEventListener listener : listeners) {
            listener.onConnectionStateChanged("", RtmConstants.RtmConnectionState.DISCONNECTED,
                    RtmConstants.RtmConnectionChangeReason.LOGOUT);
        }
        processCallback(RtmErrorCode.getValue(RtmErrorCode.OK), resultCallback, "logout");
    }

    /**
     * The options are ignored in this stub, so every subscription receives messages whatever flags
     * such as withMessage say; in the real SDK those flags choose which events the subscription
     * gets.
     */
    @Override
    public void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> resultCallback) {
        RtmErrorCode result;
        synchronized (this) {
            if (!loggedIn) {
                result = RtmErrorCode.NOT_LOGIN;
            } else if (channelName == null || channelName.isEmpty()) {
                result = RtmErrorCode.INVALID_ARGUMENT;
            } else {
                subscribedChannels.add(channelName);
                result = RtmErrorCode.OK;
            }
        }
        processCallback(RtmErrorCode.getValue(result), resultCallback, "subscribe");
    }

    @Override
    public void unsubscribe(String channelName, ResultCallback<Void> resultCallback) {
        boolean removed;
        synchronized (this) {
            removed = subscribedChannels.remove(channelName);
        }
        processCallback(RtmErrorCode.getValue(removed ? RtmErrorCode.OK : RtmErrorCode.CHANNEL_NOT_SUBSCRIBED), resultCallback, "unsubscribe");
    }

    @Override
    public void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> resultCallback) {
        synchronized (this) {
            if (!loggedIn) {
                processFailureCallback(resultCallback, RtmErrorCode.NOT_LOGIN, "publish");
                return;
            }
        }
        if (channelName == null || channelName.isEmpty() || message == null) {
            processFailureCallback(resultCallback, RtmErrorCode.INVALID_ARGUMENT, "publish");
            return;
        }
        RtmChannelType channelType = options == null ? RtmChannelType.MESSAGE : RtmChannelType.getEnum((int) options.getChannelType());
        String customType = options == null ? "" : options.getCustomType();
        for (RtmClientImpl client : LOCAL_CLIENTS) {
            if (client.receives(channelType, channelName)) {
                client.deliver(new MessageEvent(RtmChannelType.getValue(channelType), channelName, "",
                        new RtmMessage(message), userId, customType));
            }
        }
        processCallback(RtmErrorCode.getValue(RtmErrorCode.OK), resultCallback, "publish");
    }

    @Override
    public void addEventListener(RtmEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeEventListener(RtmEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        synchronized (this) {
            loggedIn = false;
            subscribedChannels.clear();
            channels.clear();
        }
        listeners.clear();
        LOCAL_CLIENTS.remove(this);
    }

    private synchronized boolean receives(RtmChannelType channelType, String channelName) {
        if (!loggedIn) return false;
        return channelType == RtmChannelType.USER ? userId.equals(channelName) : subscribedChannels.contains(channelName);
    }

    private void deliver(MessageEvent event) {
        for (RtmEventListener listener : listeners) {
            listener.onMessageEvent(event);
        }
    }

    synchronized void addChannel(StreamChannelImpl channel) {
        channels.add(channel);
    }

    synchronized void removeChannel(StreamChannelImpl channel) {
        channels.remove(channel);
    }

    public String getErrorReason(int errorCode) {
        return getErrorReason(RtmErrorCode.getEnum(errorCode));
    }

    public String getErrorReason(RtmErrorCode errorCode) {
        return errorCode == null ? "unknown error" : errorCode.name().toLowerCase().replace('_', ' ');
    }

    /** Reports the result of a call that completes at once: success for OK, else failure. */
    public void processCallback(int errorCode, ResultCallback<Void> callback, String operation) {
        // This stub runs the callback at once on the calling thread, before the calling method
        // returns, whereas the real SDK reports results later from its own thread.
        if (callback == null) return;
        RtmErrorCode code = RtmErrorCode.getEnum(errorCode);
        if (code == RtmErrorCode.OK) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(new ErrorInfo(code, getErrorReason(code), operation));
        }
    }

    public void processFailureCallback(ResultCallback<?> callback, RtmErrorCode errorCode, String operation) {
        if (callback != null) callback.onFailure(new ErrorInfo(errorCode, getErrorReason(errorCode), operation));
    }

    public void processFailureCallback(ResultCallback<?> callback, int errorCode, String operation) {
        processFailureCallback(callback, RtmErrorCode.getEnum(errorCode), operation);
    }
}
