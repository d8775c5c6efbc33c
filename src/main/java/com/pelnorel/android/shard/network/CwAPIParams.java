package com.pelnorel.android.shard.network;

import androidx.collection.ArrayMap;

/**
 * Capacity presizes the ArrayMap and never caps how many entries fit. Written in Java: the
 * collection library's ArrayMap takes its size and views from a Kotlin base, which a Kotlin
 * subclass cannot see as the Map members.
 */
public class CwAPIParams<K, V> extends ArrayMap<K, V> {

    public CwAPIParams() {
        super();
    }

    public CwAPIParams(int capacity) {
        super(capacity);
    }
}
