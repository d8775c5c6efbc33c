// Stand-in for Agora RTM 2's RtmClient (io.agora:agora-rtm, not served here): the messaging client.
// The real-time messaging cloud can't be had, so create() gives a client that works within this
// process (internal.RtmClientImpl): logins and subscriptions succeed locally, and a published message
// reaches the local clients subscribed to its channel (or the local user it is addressed to).
package io.agora.rtm;

import io.agora.rtm.internal.RtmClientImpl;

public abstract class RtmClient {
    public static synchronized RtmClient create(RtmConfig config) throws Exception {
        if (config == null || config.getUserId() == null || config.getUserId().isEmpty()) {
            throw new IllegalArgumentException("RtmConfig with a user id is required");
        }
        return new RtmClientImpl(config);
    }

    public abstract void login(String token, ResultCallback<Void> resultCallback);

    public abstract void logout(ResultCallback<Void> resultCallback);

    public abstract void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> resultCallback);

    public abstract void unsubscribe(String channelName, ResultCallback<Void> resultCallback);

    public abstract void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> resultCallback);

    public abstract void addEventListener(RtmEventListener listener);

    public abstract void removeEventListener(RtmEventListener listener);

    /** Logs out and leaves the process's set of clients. */
    public abstract void release();
}
