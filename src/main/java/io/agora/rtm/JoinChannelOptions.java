/*
 * Carries the settings for joining a channel: an access token and three flags that choose
 * presence, metadata and lock. A caller builds it with the defaults or with the full constructor
 * and may adjust it with setters. The annotated getters then read the values back one field at a
 * time.
 */
package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Configuration options for subscribing to a channel.
 */
public class JoinChannelOptions {

    /**
     *  Determines whether the user joins the presence.
     */
    private boolean withPresence;

    /**
     *  Determines whether to join the metadata.
     */
    private boolean withMetadata;

    /**
     *  Determines whether to join the lock.
     */
    private boolean withLock;
    private String token;
    
    /**
     * Defaults are an empty token, presence on, and metadata and lock off, so a plain instance
     * joins with presence only.
     */
    public JoinChannelOptions() {
        this.token = "";
        this.withPresence = true;
        this.withMetadata = false;
        this.withLock = false;
    }

    /**
     * Takes every field explicitly and checks none of them, so a null token is stored as given.
     */
    public JoinChannelOptions(String _token, boolean _withPresence, boolean _withMetadata, boolean _withLock) {
        this.token = _token;
        this.withPresence = _withPresence;
        this.withMetadata = _withMetadata;
        this.withLock = _withLock;
    }

    /**
     * These getters return the fields as stored, with no conversion, unlike the option classes
     * whose enums are mapped to ints.
     */
    @CalledByNative
    public String getToken() {
        return token;
    }

    @CalledByNative
    public boolean getWithLock() {
        return withLock;
    }

    @CalledByNative
    public boolean getWithMetadata() {
        return withMetadata;
    }

    @CalledByNative
    public boolean getWithPresence() {
        return withPresence;
    }

    public void setToken(String _token) {
        this.token = _token;
    }

    public void setWithLock(boolean _withLock) {
        this.withLock = _withLock;
    }

    public void setWithMetadata(boolean _withMetadata) {
        this.withMetadata = _withMetadata;
    }

    public void setWithPresence(boolean _withPresence) {
        this.withPresence = _withPresence;
    }

    @Override
    public String toString() {
        return "JoinChannelOptions {" +
                "token: " + token + ", " +
                "withPresence: " + withPresence + ", " +
                "withMetadata: " + withMetadata + ", " +
                "withLock: " + withLock +
                "}";
    }
}
