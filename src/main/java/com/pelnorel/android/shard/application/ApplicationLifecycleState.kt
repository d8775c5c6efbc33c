package com.pelnorel.android.shard.application

/**
 * アプリのライフサイクルを把握するService
 */
interface ApplicationLifecycleState {
    /**
     * False while the passcode lock holds the app.
     */
    fun isUnlocked(): Boolean
}
