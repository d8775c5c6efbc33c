package com.pelnorel.android.shard.ui.navigation.login.impl

import com.pelnorel.android.core.builds.BuildProvider
import com.pelnorel.android.domain.ftux.FtuxSettingRepository
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreenHandler

/**
 * Both dependencies are public vals, so any holder of this handler can read them.
 */
class PushNotificationNextScreenHandlerImpl(
    val buildProvider: BuildProvider,
    val ftuxSettingRepository: FtuxSettingRepository
) : PushNotificationNextScreenHandler
