/*
 * Decides whether to show the push notification appeal for one room. It returns false at the first
 * failing check: a shown flag in preferences, an API level below 33, or a room join time of 0. It
 * then returns true if no first appeal time is stored, or if 28 days have passed since it.
 */
package com.pelnorel.android.domain.pushnotification

import android.os.Build

import com.pelnorel.android.core.builds.BuildProvider
import com.pelnorel.android.core.builds.BuildProviderImpl
import com.pelnorel.android.datasource.local.pushnotification.PushNotificationAppealDataSourceImpl
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.repository.datasource.pushnotification.PushNotificationAppealRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

import java.util.concurrent.TimeUnit

/**
 * Both repositories must be their concrete implementations at runtime, because execute reaches the
 * preferences and the rooms through casts.
 */
class NeedShowAnewPushNotificationAppealUseCaseImpl(
    private val pushNotificationAppealRepository: PushNotificationAppealRepository,
    private val roomRepository: RoomRepository,
    buildProvider: BuildProviderImpl,
) : NeedShowAnewPushNotificationAppealUseCase {

    private val buildProvider: BuildProvider = buildProvider

    companion object {
        /**
         * Twenty-eight days converts to 2,419,200,000 ms in the check below.
         */
        private const val SHOW_PERIOD_DAY = 28L // 4 weeks
    }

    suspend fun execute(
        roomId: Long,
    ): Boolean {
        // 一度表示したことがあれば表示しない
        if (((pushNotificationAppealRepository as PushNotificationAppealRepositoryImpl).pushNotificationAppealDataSource as PushNotificationAppealDataSourceImpl)
                .appealPreferences.getBoolean("showed_push_notification_appeal", false)
        ) return false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false

        val room: Room = (roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
        // ミーが所属しているルームではない場合は、表示しない
        if (room.joinedTime == 0L) return false

        // A stored 0, which is also the default for a missing key, means no first appeal time has
        // been recorded.
        val firstAppealTime = ((pushNotificationAppealRepository as PushNotificationAppealRepositoryImpl).pushNotificationAppealDataSource as PushNotificationAppealDataSourceImpl)
            .appealPreferences.getLong("first_push_notification_appeal_time", 0L)
        if (firstAppealTime == 0L) return true
        val periodMillis = TimeUnit.MILLISECONDS.convert(SHOW_PERIOD_DAY, TimeUnit.DAYS)
        // Example: 27 days after the first appeal gives 2,332,800,000 ms, which is below the
        // period, so the result is false. At exactly 28 days, >= makes it true.
        return System.currentTimeMillis() - firstAppealTime >= periodMillis
    }
}
