/*
 * Sends a room permission update through the view model and keeps the permission checks in line
 * with the outcome. They show the permission returned on success and fall back to
 * roomPrivSettingResponse on any failure, so a rejected change does not stay on screen.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R

internal suspend fun `RoomSettingsActivity`.`sendRoomPermission`(
    roomPrivSettingRequest: RoomPermission,
    roomPrivSettingResponse: RoomPermission,
) {
    try {
        viewModel.isSending.j(true)
        val roomPrivSettingUpdated = viewModel.updateRoomPrivSetting(roomPrivSettingRequest)
        viewModel.isSending.j(false)
        setPermissionChecks(roomPrivSettingUpdated)
        viewModel.allowSendMessage.j(roomPrivSettingRequest.allowSendMessage)
    } catch (channelWorkException: Throwable) {
        logger.logWithError(RoomSettingsActivity.logTag, channelWorkException, true)
        // isSending is given false on both paths, so a failed request does not leave it at true.
        viewModel.isSending.j(false)
        setPermissionChecks(roomPrivSettingResponse)
        // Only a RoomSettingsException with code 1 gets the offline notice; every other Throwable,
        // cancellation included, gets the generic error.
        if (channelWorkException is RoomSettingsException && channelWorkException.code == 1) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
