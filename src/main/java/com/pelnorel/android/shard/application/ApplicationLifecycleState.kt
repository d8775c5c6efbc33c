package com.pelnorel.android.shard.application

/**
 * アプリのライフサイクルを把握するService
 */
interface ApplicationLifecycleState {
    fun isUnlocked(): Boolean
}
