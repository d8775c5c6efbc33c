/*
 * Defines the shared tracking contract that the feature trackers send through. Most of its methods
 * are default methods that forward to TDUtils: the log methods call dispatchDefault with room id
 * 0, and sendEvent calls trackActionWithRoom. reportError is different, because it casts tdUtils
 * and its collaborators to concrete implementation classes. It then builds a debug map of account,
 * plan and error fields and hands that map to quavaVio.addEvent. sendLog is the only abstract
 * member, so each implementation decides how the room id is used.
 */
package com.pelnorel.android.shard.tracker

import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl

interface Tracker {

    /**
     * Every default method here sends through this instance, which implementations must supply.
     */
    val tdUtils: TDUtils

    fun sendDebugLog(message: String) {
        tdUtils.dispatchDefault(0L, message)
    }

    /**
     * The defaults let a caller pass only class and method names, in which case room id 0, error
     * code 0 and empty strings are sent.
     */
    fun reportError(
        roomId: Long = 0L,
        className: String,
        methodName: String,
        errorCode: Int = 0,
        errorMessage: String = "",
        exceptionClassName: String = ""
    ) {
        val utils = tdUtils as TDUtilsImpl
        try {
            val quavaVio = utils.quavaVio
            // roomId.toString(10) sends the id as a decimal string, so 42L is sent as "42".
            val map = mapOf(
                "account_id" to (utils.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId(),
                "pelnorel_id" to (utils.accountRepository as AccountRepositoryImpl).groupId,
                "plan" to (utils.planRepository as PlanRepositoryImpl).getPlan().planName,
                "room_id" to roomId.toString(10),
                "class_name" to className,
                "method_name" to methodName,
                "error_code" to errorCode,
                "error_message" to errorMessage,
                "exception_class_name" to exceptionClassName,
                "instance_id" to utils.sharedPrefs.getString("INSTANCE_ID", ""),
                "is_internal_testing" to (utils.isTargetInternalTestUseCase as IsTargetInternalTestUseCaseImpl).isTarget
            )
            // The event name mobile_android_debug keeps these error reports apart from the
            // mobile_android_action events that TrackerImpl.logAction sends.
            quavaVio.addEvent("mobile_android_debug", map)
        } catch (e: Throwable) {
            // Any throwable from the casts, lookups or addEvent inside the try is logged under the
            // TDUtilsImpl tag and is not rethrown.
            utils.logger.e("TDUtilsImpl", e)
        }
    }

    fun sendLog(roomId: Long, message: String)

    fun sendLogMessage(message: String) {
        tdUtils.dispatchDefault(0L, message)
    }

    /** sendLogMessage for callers that must not fail on tracking; a failure is only logged. */
    fun sendLogMessageSafe(message: String) {
        // runCatching also catches failures from an overriding sendLogMessage, and it hands them
        // to LogUtils instead of the caller.
        runCatching { sendLogMessage(message) }.onFailure { LogUtils.logThrowable(it) }
    }

    // Only the message is sent; the tag is not recorded.
    fun sendRoomLog(tag: String, message: String) {
        tdUtils.dispatchDefault(0L, message)
    }

    /**
     * The screen argument is not passed on. Only eventType and eventParams reach
     * trackActionWithRoom, always with room id 0.
     */
    fun sendEvent(screen: String, eventType: String, eventParams: LinkedHashMap<String, Any?>) {
        tdUtils.trackActionWithRoom(eventType, 0L, eventParams)
    }
}
