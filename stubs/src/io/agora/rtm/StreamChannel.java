// Stand-in for Agora RTM 2's StreamChannel (io.agora:agora-rtm, not served here): the stream channel
// type that the tree's StreamChannelImpl extends (its methods are the Impl's own).
package io.agora.rtm;

public abstract class StreamChannel {
    public abstract String getChannelName();
}
