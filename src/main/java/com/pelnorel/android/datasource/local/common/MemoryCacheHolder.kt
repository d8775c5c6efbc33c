/*
 * Wraps one ConcurrentHashMap per subclass instance; keys and values are typed Any, so T and S are
 * never checked.
 */
package com.pelnorel.android.datasource.local.common

import java.util.concurrent.ConcurrentHashMap

abstract class MemoryCacheHolder<T, S> {
    val cache = ConcurrentHashMap<Any, Any>()

    fun contains(key: Any): Boolean = cache.containsKey(key)

    fun getCached(key: Any): Any? {
        return cache.get(key)
    }

    fun putCached(key: Any, obj: Any) {
        cache.put(key, obj)
    }
}
