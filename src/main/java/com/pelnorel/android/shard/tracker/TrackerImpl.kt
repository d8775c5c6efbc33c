/*
 * Implements Tracker over a supplied TDUtils. sendLog passes the caller's room id to
 * dispatchDefault, where the interface defaults use 0. logAction casts tdUtils and its
 * collaborators the same way reportError does, collects account, plan, room and action fields, and
 * sends them as a mobile_android_action event.
 */
package com.pelnorel.android.shard.tracker

import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl

class TrackerImpl(override val tdUtils: TDUtils) : Tracker {

    override fun sendLog(roomId: Long, message: String) {
        tdUtils.dispatchDefault(roomId, message)
    }

    /**
     * isTracingEvent is sent under the key "state", and the room id is sent as a decimal string.
     */
    fun logAction(roomId: Long, action: String, isTracingEvent: Boolean) {
        val utils = tdUtils as TDUtilsImpl
        try {
            val quavaVio = utils.quavaVio
            // The map is mutable so that room_type can be added after it is built.
            val map = mutableMapOf<String, Any?>(
                "account_id" to (utils.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId(),
                "pelnorel_id" to (utils.accountRepository as AccountRepositoryImpl).groupId,
                "plan" to (utils.planRepository as PlanRepositoryImpl).getPlan().planName,
                "room_id" to roomId.toString(10),
                "state" to isTracingEvent,
                "action" to action,
                "instance_id" to utils.sharedPrefs.getString("INSTANCE_ID", ""),
                "is_internal_testing" to (utils.isTargetInternalTestUseCase as IsTargetInternalTestUseCaseImpl).isTarget
            )
            val roomType = utils.getRoomType(roomId)
            // The room_type key is added only when getRoomType returns a non-empty string.
            // Otherwise the event omits the key.
            if (roomType.length > 0) {
                map["room_type"] = roomType
            }
            // toMap hands addEvent a read-only copy instead of the mutable map.
            quavaVio.addEvent("mobile_android_action", map.toMap())
        } catch (e: Throwable) {
            // Failures from the casts, lookups or addEvent are logged under the TDUtilsImpl tag
            // and are not rethrown.
            utils.logger.e("TDUtilsImpl", e)
        }
    }

}
