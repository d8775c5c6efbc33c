package com.pelnorel.android.shard.updater

/**
 * Declares no members; PeriodicalUpdaterImpl is the shown implementation.
 */
interface PeriodicalUpdater {
}
