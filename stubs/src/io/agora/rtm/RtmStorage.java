// Stand-in for Agora RTM 2's RtmStorage (io.agora:agora-rtm, not served here): the storage API type
// that the tree's RtmStorageImpl extends (its methods are the Impl's own).
package io.agora.rtm;

public abstract class RtmStorage {
    /** A new, empty metadata object to fill and store. */
    public abstract Metadata createMetadata();
}
