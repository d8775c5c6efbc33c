/*
 * Stand-in for Facebook Conceal's Entity (see CryptoConfig): the name a value is bound to; a value
 * decrypts only under the entity it was encrypted for.
 */
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public final class Entity {
    private final byte[] bytes;

    private Entity(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Entity create(String name) {
        return new Entity(name.getBytes(StandardCharsets.UTF_8));
    }

    byte[] getBytes() {
        return bytes.clone();
    }
}
