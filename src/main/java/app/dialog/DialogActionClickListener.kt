/*
 * Turns a tap in one of several dialogs into an action, picking the behaviour from the type code
 * given at construction. Types 0 and 1 read a selection index that was stored earlier in an
 * AtomicInteger, such as one filled by SingleChoiceClickListener. They map that index to an
 * Authority, write it into an authority map and onto the Member, log a select or deselect event
 * and redraw that member's row. Types 2 and 3 log a tracking event and then pass a value on to a
 * channel or to the view model. Type 4 builds a result bundle for a confirm callback. Any other
 * type acts on the tapped row itself.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiAction
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.activity.RoomMemberEditActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.copyToClipboard
import com.pelnorel.android.shard.ext.openWithExternalApp
import com.pelnorel.android.shard.ext.shareText
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment
import com.pelnorel.android.shard.fragment.dialog.MessageRemoveConfirmDialog
import com.pelnorel.android.shard.usecase.RoomMemberEditUseCaseImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger

/**
 * What first, second and third mean depends on type, and each branch casts them. A mismatched combination
 * throws ClassCastException.
 */
class DialogActionClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    /**
     * Only the fallback branch reads which. Types 0 to 4 ignore which row was tapped and use the
     * values given at construction, so for 0 and 1 the choice must already be stored in the
     * AtomicInteger before this button is pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val selected = first as AtomicInteger
                val activity = second as RoomAddActivity
                val member = third as Member

                // A negative value means nothing was chosen, and the whole branch is skipped: no
                // map write, no log and no redraw. Index mapping example: 0 gives ADMIN, 1 MEMBER,
                // 2 ROM, and 3 or higher gives NONE.
                selected.get().also { select ->
                    if (select >= 0) {
                        activity.viewModel.run {
                            val authority = when (select) {
                                0 -> Authority.ADMIN
                                1 -> Authority.MEMBER
                                2 -> Authority.ROM
                                else -> Authority.NONE
                            }
                            // The map is written on every non-negative pick, even when the
                            // authority is unchanged. It is keyed by accountId, so a later pick
                            // for the same member overwrites the earlier one.
                            authorities[member.accountId] =
                                authority
                            // The creating flag is raised only when the member's authority really
                            // changes, so picking the current value again leaves the flag as it
                            // was.
                            if (member.authority != authority) {
                                member.authority = authority
                                creating = true
                            }
                        }

                        // After the block above, member.authority always equals the picked
                        // authority, so picking index 3 or higher (NONE) logs a deselect and any
                        // other pick logs a select.
                        if (member.authority != Authority.NONE && member.authority != null) {
                            activity.viewModel.tracker.sendLogMessage("room_add_group_chat_select_member")
                        } else {
                            activity.viewModel.tracker.sendLogMessage("room_add_group_chat_deselect_member")
                        }

                        activity.adapter.run {
                            // indexOf matches by equals. Writing the same object back and calling
                            // notifyItemChanged redraws just that row. If the member is not in the
                            // list, nothing is redrawn.
                            val index = items.indexOf(member)
                            if (index != -1) {
                                items[index] = member
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            // This mirrors type 0 for the member edit screen. The map lives on the use case, which
            // must be a RoomMemberEditUseCaseImpl or the cast throws, and a real change raises
            // isLoading instead of creating.
            1 -> {
                val selected = first as AtomicInteger
                val activity = second as RoomMemberEditActivity
                val member = third as Member
                
                selected.get().also { select ->
                    if (select >= 0) {
                        activity.viewModel.run {
                            val useCase = roomMemberEditUseCase as RoomMemberEditUseCaseImpl
                            val authority = when (select) {
                                0 -> Authority.ADMIN
                                1 -> Authority.MEMBER
                                2 -> Authority.ROM
                                else -> Authority.NONE
                            }
                            useCase.authorities[member.accountId] =
                                authority
                            if (member.authority != authority) {
                                member.authority = authority
                                isLoading = true
                            }
                        }

                        if (member.authority != Authority.NONE && member.authority != null) {
                            activity.viewModel.tracker.sendLogMessage("room_member_edit_select_member")
                        } else {
                            activity.viewModel.tracker.sendLogMessage("room_member_edit_deselect_member")
                        }

                        activity.adapter.run {
                            val index = items.indexOf(member)
                            if (index != -1) {
                                items[index] = member
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            // Type 2 logs the tap with an empty property map, then sends the current selection
            // into the channel.
            2 -> {
                val fragment = first as ContactInviteByAddressFragment
                val channel = second as Channel<String>
                // The ref's element is read at click time, so whatever was stored last is what
                // gets sent.
                val selectedItem = third as Ref.ObjectRef<String>
                val properties = LinkedHashMap<String, Any>()
                (fragment.tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "contact_add_address_select_dialog_tap_ok",
                    0L,
                    properties
                )
                // trySendBlocking can block the calling thread while the channel has no room. Its
                // result is discarded, so a send that fails, for example on a closed channel, goes
                // unnoticed.
                channel.trySendBlocking(selectedItem.element)
            }

            // Type 3 logs the confirm tap together with the chosen mail type, then asks the view
            // model to act on the address. The tracking call runs before the action.
            3 -> {
                val fragment = first as ContactInviteByAddressFragment
                val selectMailType = second as ContactInviteByAddressTrack.SelectMailType
                val mailAddress = third as String
                val properties = LinkedHashMap<String, Any>()
                properties["select_mail"] = selectMailType
                (fragment.tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "contact_add_address_confirm_dialog_tap_ok",
                    0L,
                    properties
                )
                fragment.viewModel.handleAction(
                    ContactInviteByAddressUiAction.OnClickConfirmButton(
                        mailAddress
                    )
                )
            }

            // Type 4 does nothing when args has no CHAT_ID. third is only cast inside that case,
            // so a wrong third fails only when a chat ID is present.
            4 -> {
                val args = first as Bundle
                val fragment = second as MessageRemoveConfirmDialog
                args.getString("CHAT_ID")?.let { id ->
                    bundleOf(
                        "CHAT_ID" to id,
                        "FILE_IDS" to (third as LongArray)
                    ).also { bundle ->
                        bundle.putBoolean(
                            "IS_CHECKED",
                            fragment.fileChecked
                        )
                        // The bundle carries the chat ID, the file IDs and the checkbox state. If
                        // no onConfirm is set, the bundle is built and then dropped.
                        fragment.onConfirm?.invoke(
                            bundle
                        )
                    }
                }
            }

            else -> {
                // This branch acts on the tapped row, not on a stored selection: 0 shares first
                // as text, 1 opens the link, 2 copies it. Other rows do nothing.
                when (which) {
                    // Row 0 shares the Uri's string form, while rows 1 and 2 pass the Uri itself.
                    0 -> {
                        (first as Uri).toString().also { text ->
                            (second as Context).shareText(text)
                        }
                    }

                    1 -> (second as Context).openWithExternalApp(first as Uri)
                    2 -> (second as Context).copyToClipboard(first as Uri)
                }
            }
        }
    }
}
