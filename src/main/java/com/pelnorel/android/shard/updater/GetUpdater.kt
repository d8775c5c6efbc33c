package com.pelnorel.android.shard.updater

/**
 * Pulls the changes since the last update from the gateway (PeriodicalUpdaterImpl calls it).
 */
interface GetUpdater {

    fun start(interval: Long)
}
