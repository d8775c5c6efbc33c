package com.pelnorel.android.shard.event

/**
 * メインテナンスイベント
 *
 * @property code [kotlin.Int]
 * @property message [kotlin.String]?
 */
class MaintenanceEvent(
    val code: Int,
    val message: String?
) {
    /**
     * Empty companion object, usable as a receiver for companion extension functions.
     */
    companion object
}
