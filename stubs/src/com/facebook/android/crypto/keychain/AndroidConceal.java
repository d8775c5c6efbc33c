/*
 * Stand-in for Facebook Conceal's AndroidConceal (see com.facebook.crypto.CryptoConfig): makes the
 * Crypto for a key chain.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;

/**
 * Singleton factory: a SharedPrefsBackedKeyChain supplies its own CryptoConfig to the Crypto, and
 * any other key chain gets KEY_256.
 */
public final class AndroidConceal {
    private static final AndroidConceal INSTANCE = new AndroidConceal();

    private AndroidConceal() {
    }

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        CryptoConfig config = keyChain instanceof SharedPrefsBackedKeyChain
            ? ((SharedPrefsBackedKeyChain) keyChain).getConfig() : CryptoConfig.KEY_256;
        return new Crypto(keyChain, config);
    }
}
