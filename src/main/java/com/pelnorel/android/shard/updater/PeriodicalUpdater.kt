package com.pelnorel.android.shard.updater

/**
 * Runs the updater on a timer while the account is authorized and the network is up.
 */
interface PeriodicalUpdater {

    fun restart(longPoll: Boolean)

    fun schedule(runImmediately: Boolean, longPoll: Boolean)

    fun stop()
}
