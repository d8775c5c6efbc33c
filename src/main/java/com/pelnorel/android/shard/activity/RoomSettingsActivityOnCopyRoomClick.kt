/*
 * Tracks the copy tap and resolves the room's parsed members into users. It then counts the
 * members that are found in stored-user pages and are not terminated. It opens the room-add screen
 * only when that count equals the member total; otherwise it shows the copy confirmation dialog.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.datasource.local.datastore.UserDataStoreImpl
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.repository.datasource.user.UserMapper
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.usecase.RoomSettingsUseCaseImpl
import com.pelnorel.android.shard.util.FragmentUtils

internal fun RoomSettingsActivity.onCopyRoomClick(unit: Unit) {
    viewModel.userActionTrackingService.track(name = "room_description_tap_copy_room")
    val room = viewModel.room
    val useCase = viewModel.roomSettingsUseCase
    val userDao = useCase.userDao as UserDaoImpl
    val userCount = (userDao.userDataStore as UserDataStoreImpl).count()
    val memberJson = room.parseMembers()
    val members = userDao.getUsersFromMembers(
        (useCase.accountRepository as AccountRepositoryImpl).getMyId(),
        memberJson,
        true,
    )
    // Counts the room members found among the stored users, reading them 100 at a time
    var knownMemberCount = 0
    // For example, 250 stored users give offsets 0, 100 and 200. With no stored users the loop
    // never runs, so the count stays 0.
    for (offset in 0L until userCount step 100L) {
        val page = (userDao.userDataStore as UserDataStoreImpl).getMentionUsers(emptyList(), true, offset).map { UserMapper.toDomain(it) }
        knownMemberCount += members.count { page.contains(it) && !it.isTerminated }
    }
    // A terminated member, or one missing from every page, makes the counts differ. An empty
    // member list always matches and opens room-add.
    if (knownMemberCount != members.size) {
        FragmentUtils.showIfAbsent(supportFragmentManager, "RoomCopyConfirmDialog", roomCopyDialogLambda)
    } else {
        startActivity(RoomAddActivity.createIntent(this, viewModel.roomId))
    }
}
