/*
 * Shows a single-choice dialog for changing one member's authority in the room being created,
 * listing admin, member and read-only, plus a delete entry in some cases. The member's current
 * authority from the view model's authorityMap sets the preselected row. The chosen index is held
 * in an AtomicInteger that both the item listener and DialogActionClickListener share, so the
 * positive button reads the latest pick.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import app.dialog.DialogActionClickListener
import com.pelnorel.android.shard.model.Me
import java.util.concurrent.atomic.AtomicInteger
import jp.ecstudio.chatworkandroid.R
import kotlin.jvm.functions.Function1

internal class AuthorityPermissionClick(private val activity: RoomAddActivity) : Function1<Member, Unit> {
        override fun invoke(member: Member) {
            // 1.admin 2.member 3.readonly 4.delete
            val definitions: ArrayList<String> = arrayListOf()
            definitions.add(activity.getString(R.string.admin))
            definitions.add(activity.getString(R.string.member))
            definitions.add(activity.getString(R.string.readonly))
            activity.viewModel.authorityMap[member.accountId]?.let {
                // The delete entry is added only when the member has an authorityMap entry other
                // than NONE and is not the current user; a member with no entry gets no delete
                // row.
                if (it != Authority.NONE && member.accountId != Me.myId()) {
                    definitions.add(activity.getString(R.string.delete_member_message_mobile))
                }
            }

            // stays -1 until the user picks an item
            val checkedItem = AtomicInteger(-1)

            // default select
            val authorityId = activity.viewModel.authorityMap[member.accountId]?.value ?: Authority.NONE.value
            // The preselected index is the authority value minus one, so a member value of 2
            // selects index 1, the member row; a member missing from the map falls back to
            // Authority.NONE's value.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_settings_message))
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(
                    definitions.toTypedArray<CharSequence>(),
                    (authorityId - 1).toInt()
                ) { _, which -> checkedItem.set(which) }
                .setPositiveButton(activity.getString(R.string.done), DialogActionClickListener(checkedItem, activity, member, 0))
                .show()
        }


    }
