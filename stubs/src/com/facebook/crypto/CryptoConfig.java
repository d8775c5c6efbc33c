/*
 * Stand-in for Facebook Conceal's CryptoConfig: Conceal does its ciphering in a native library that
 * a JVM (Robolectric, this project's host) can't load; this replacement does it with javax.crypto.
 */
package com.facebook.crypto;

/** Key sizes: AES-GCM with a 12-byte IV and a 16-byte tag. */
public enum CryptoConfig {
    KEY_128(16),
    KEY_256(32);

    public final int keyLength;
    public final int ivLength = 12;
    public final int tagLength = 16;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
