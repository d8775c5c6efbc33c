/*
 * Stand-in for Facebook Conceal's SharedPrefsBackedKeyChain (see com.facebook.crypto.CryptoConfig):
 * a random cipher key made once and kept in the app's own preferences.
 */
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.keychain.KeyChain;
import java.security.SecureRandom;

/**
 * On the first getCipherKey call, loads the Base64 key from the app's private "crypto"
 * preferences, or makes and commits a random key of config.keyLength bytes; later calls return the
 * cached array.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {
    private static final String PREFS = "crypto";
    private static final String CIPHER_KEY = "cipher_key";
    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private byte[] key;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.config = config;
    }

    final CryptoConfig getConfig() {
        return config;
    }

    @Override
    public synchronized byte[] getCipherKey() {
        if (key == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            if (stored != null) {
                key = Base64.decode(stored, Base64.NO_WRAP);
            } else {
                key = new byte[config.keyLength];
                new SecureRandom().nextBytes(key);
                prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
            }
        }
        return key;
    }
}
