/*
 * Stand-in for Facebook Conceal's KeyChain (see CryptoConfig): where the cipher key is kept.
 */
package com.facebook.crypto.keychain;

public interface KeyChain {
    byte[] getCipherKey();
}
