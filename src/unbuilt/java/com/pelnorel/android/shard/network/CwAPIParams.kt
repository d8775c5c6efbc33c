package com.pelnorel.android.shard.network

import androidx.collection.ArrayMap

/**
 * Capacity presizes the ArrayMap and never caps how many entries fit.
 */
class CwAPIParams<K, V>(capacity: Int) : ArrayMap<K, V>(capacity)
