package com.pelnorel.android.shard.fragment

import com.pelnorel.android.domain.usecase.GetMyChatIdUseCaseImpl
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl

internal class MyChatFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        accountFragment.viewModel.tracker.sendLogMessage("account_tap_mychat")

        // Reads the stored id straight from shared preferences. When no "mychatid" entry exists,
        // 0L is passed on as the room id unchanged.
        val myChatId = ((accountFragment.getMyChatIdUseCase as GetMyChatIdUseCaseImpl).myChatRepository as MyChatRepositoryImpl)
            .sharedPreferences.getLong("mychatid", 0L)
        accountFragment.startActivity(
            TimelineActivity.createIntent(
                context = accountFragment.requireActivity(),
                roomId = myChatId
            )
        )
    }
}
