/*
 * Handles taps on profile items, choosing the work by the action code fixed at construction.
 * Action 0 tracks the tap and shows the copy menu, and action 1 opens the user's own chat after a
 * network check. Actions 2 to 6 and every other value read one contact field from the view model
 * and, if it holds text, hand a built URI to profileView.openUri. The tracking branches cast
 * trackingService to TDTrackingService and the checker to NetworkAvailabilityCheckerImpl, so other
 * implementations make those branches throw ClassCastException.
 */
package app.timeline.menu

import android.net.Uri
import android.util.Patterns
import android.view.View
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCaseImpl
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.view.ProfileView
import jp.ecstudio.chatworkandroid.R

class ProfileClickListener(
    val profileView: ProfileView,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = profileView.viewModel
                // A LinkedHashMap keeps source and selected_account_id in insertion order, and the
                // event is sent with 0L as its second argument.
                val params = LinkedHashMap<String, Any>()
                params["source"] = viewModel.source
                params["selected_account_id"] = viewModel.selectedAccountId
                (viewModel.tracker.trackingService as TDTrackingService)
                    .track("profile_tap_pelnorel_id", 0L, params)
                // copyMenu is nullable; when it is null the tap is still tracked but nothing is
                // shown.
                profileView.copyMenu?.show()
            }

            1 -> {
                val viewModel = profileView.viewModel
                // Offline taps show the connection_offline notice and return before any tracking
                // or navigation happens.
                if (!(viewModel.networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable) {
                    val context = profileView.context
                    context.showNotice(
                        false,
                        R.string.connection_offline
                    )
                    return
                }
                val params = LinkedHashMap<String, Any>()
                params["source"] = viewModel.source
                params["selected_account_id"] = viewModel.selectedAccountId
                (viewModel.tracker.trackingService as TDTrackingService)
                    .track("profile_tap_my_chat", 0L, params)
                // The chat id is read straight from shared preferences under mychatid; with
                // nothing stored it is 0L, and that 0 is still passed to TimelineActivity.
                val mychatId = ((profileView.getMyChatIdUseCase as GetMyChatIdUseCaseImpl).myChatRepository as MyChatRepositoryImpl)
                    .sharedPreferences.getLong("mychatid", 0L)
                val context = profileView.context
                val timelineActivity = profileView.context
                context.startActivity(TimelineActivity.createIntent(timelineActivity, mychatId))
            }

            2 -> {
                val account = profileView.viewModel.facebook.value
                // Null and blank values, such as an unset field or "  ", end the click with no
                // effect; otherwise the value is inserted into the URI as it stands.
                if (account == null) return
                if (account.isBlank()) return
                profileView.openUri(
                    Uri.parse("https://www.facebook.com/${account}")
                )
            }

            3 -> {
                val value = profileView.viewModel.twitter.value
                if (value == null) return
                if (value.isBlank()) return
                profileView.openUri(
                    Uri.parse("https://www.twitter.com/${value}")
                )
            }

            4 -> {
                val value = profileView.viewModel.organizationTel.value
                if (value == null) return
                if (value.isBlank()) return
                // For a value of 03-1234 the URI becomes tel:03-1234; actions 4, 5 and 6 differ
                // only in which field they read.
                profileView.openUri(
                    Uri.parse("tel:${value}")
                )
            }

            5 -> {
                val value = profileView.viewModel.mobileTel.value
                if (value == null) return
                if (value.isBlank()) return
                profileView.openUri(
                    Uri.parse("tel:${value}")
                )
            }

            6 -> {
                val value = profileView.viewModel.organizationTelExtension.value
                if (value == null) return
                if (value.isBlank()) return
                profileView.openUri(
                    Uri.parse("tel:${value}")
                )
            }

            else -> {
                val value = profileView.viewModel.mail.value
                if (value == null) return
                if (value.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(value).find()) return
                profileView.openUri(
                    Uri.parse("mailto:${value}")
                )
            }
        }
    }
}
