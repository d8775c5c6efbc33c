package com.pelnorel.android.shard.network

/**
 * 通信結果の状態を表す。
 */
sealed class Status {
    /**
     * 成功。
     */
    data object Success : Status()

    /**
     * 失敗。
     */
    data object Failure : Status()

    /**
     * メンテナンス。
     */
    data object Maintenance : Status()

    /**
     * 成功以外の状態か否か。
     *
     * @return true なら成功以外の状態、false なら成功
     */
    val isNotSuccess: Boolean get() = this != Success
}
