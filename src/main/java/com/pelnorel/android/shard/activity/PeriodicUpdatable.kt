/*
 * Declares one update() hook for implementers to run when told to refresh.
 */
package com.pelnorel.android.shard.activity

interface PeriodicUpdatable {
    fun update()
}
