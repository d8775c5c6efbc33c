/*
 * Pairs a topic publisher's user ID with its metadata string. Both are set only by a constructor
 * and read through getters, since no setters exist.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Publisher information for the topic.

    @attr publisherUserId   Topic publisher user ID.
    @attr publisherMeta     Publisher metadata.
 */
public class PublisherInfo {
    private String publisherUserId;
    private String publisherMeta;

    /**
     * Uses empty strings rather than null for both fields when built without arguments.
     */
    public PublisherInfo() {
        this.publisherUserId = "";
        this.publisherMeta = "";
    }

    /**
     * Stores both arguments unchanged, with no checks.
     */
    @CalledByNative
    public PublisherInfo(String userId, String meta) {
        this.publisherUserId = userId;
        this.publisherMeta = meta;
    }


    public String getPublisherMeta() {
        return publisherMeta;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    @Override
    public String toString() {
        return "PublisherInfo {" +
                "publisherUserId: " + publisherUserId + ", " +
                "publisherMeta: " + publisherMeta +
                "}";
    }
}
