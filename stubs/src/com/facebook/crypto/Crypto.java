/*
 * Stand-in for Facebook Conceal's Crypto (see CryptoConfig): authenticated encryption of a value
 * bound to an Entity, with AES-GCM from javax.crypto. The output is a version byte, the IV and the
 * cipher text with its tag.
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final byte VERSION = 1;
    private final KeyChain keyChain;
    private final CryptoConfig config;
    private final SecureRandom random = new SecureRandom();

    public Crypto(KeyChain keyChain, CryptoConfig config) {
        this.keyChain = keyChain;
        this.config = config;
    }

    /**
     * Conceal's own check is whether its native library loads; this one only asks the JVM for an
     * AES-GCM cipher.
     */
    public boolean isAvailable() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public byte[] encrypt(byte[] plain, Entity entity) throws GeneralSecurityException {
        byte[] iv = new byte[config.ivLength];
        random.nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, entity).doFinal(plain);
        // Conceal also writes a cipher-id byte after the version, so its values and these don't
        // share a layout.
        return ByteBuffer.allocate(1 + iv.length + sealed.length).put(VERSION).put(iv).put(sealed).array();
    }

    public byte[] decrypt(byte[] data, Entity entity) throws GeneralSecurityException {
        if (data.length < 1 + config.ivLength + config.tagLength || data[0] != VERSION) {
            throw new GeneralSecurityException("not a value this crypto wrote");
        }
        byte[] iv = Arrays.copyOfRange(data, 1, 1 + config.ivLength);
        return cipher(Cipher.DECRYPT_MODE, iv, entity).doFinal(data, 1 + config.ivLength, data.length - 1 - config.ivLength);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(config.tagLength * 8, iv));
        cipher.updateAAD(entity.getBytes());
        return cipher;
    }
}
