package com.pelnorel.android.shard.application

/**
 * アプリのライフサイクルを把握するService
 */
interface ApplicationLifecycleState {
<<<<<<< HEAD
=======
    /**
     * False while the passcode lock holds the app.
     */
>>>>>>> main
    fun isUnlocked(): Boolean
}
