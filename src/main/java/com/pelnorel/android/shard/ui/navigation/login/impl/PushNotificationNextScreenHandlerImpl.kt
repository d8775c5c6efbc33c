package com.pelnorel.android.shard.ui.navigation.login.impl

import android.os.Build
import com.pelnorel.android.core.builds.BuildProvider
import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.domain.ftux.FtuxSettingRepository
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingRepositoryImpl
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreen
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreenHandler

/**
 * Both dependencies are public vals, so any holder of this handler can read them.
 */
class PushNotificationNextScreenHandlerImpl(
    val buildProvider: BuildProvider,
    val ftuxSettingRepository: FtuxSettingRepository
) : PushNotificationNextScreenHandler {

    /**
     * A launch with an account already logged in goes on to the top screen, unless an appeal was
     * opened and never finished. A new login or an added account is asked for the notification
     * permission once (API 33 and later, where it is a runtime permission), and otherwise goes
     * through the migrate screen, which registers this device for push notifications.
     */
    override fun getPushNotificationNextScreen(
        isAddAccount: Boolean,
        isLoggedInWhenLaunch: Boolean
    ): PushNotificationNextScreen {
        val preferences = ((ftuxSettingRepository as FtuxSettingRepositoryImpl).ftuxSettingDataSource
            as FtuxSettingDataSourceImpl).preferences
        val isOpenAppeal = preferences.getBoolean("is_open_push_notification_appeal", false)
        val isDoneAppeal = preferences.getBoolean("is_done_push_notification_appeal", false)
        val needsAppeal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isDoneAppeal
        return when {
            isLoggedInWhenLaunch && !isAddAccount ->
                if (needsAppeal && isOpenAppeal) PushNotificationNextScreen.FTUX_PUSH_NOTIFICATION_APPEAL
                else PushNotificationNextScreen.TOP
            needsAppeal -> PushNotificationNextScreen.FTUX_PUSH_NOTIFICATION_APPEAL
            else -> PushNotificationNextScreen.FTUX_PUSH_NOTIFICATION_MIGRATE
        }
    }
}
