/*
 * Gathers several top-screen callbacks in one object: an accessibility action, bottom navigation
 * selection, fragment results from two dialogs, and a consent update failure. Kind chooses which
 * dialog result onFragmentResult reads: non-zero means the live start dialog, and 0 means the
 * account switch dialog. A valid live start opens the live screen and logs whether the call joined
 * is audio or video. A chosen account is switched to only while the network is available. A failed
 * consent update still triggers the app news message, passing false.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.model.MultiAccount
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.ext.ellipsize
import com.pelnorel.android.shard.fragment.AccountFragment
import com.pelnorel.android.shard.fragment.BookmarkFragment
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.fragment.MyTaskFragment
import com.pelnorel.android.shard.fragment.RoomListFragment
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import jp.ecstudio.chatworkandroid.R

class TopActivityCallbacks(
    val activity: TopActivity,
    val kind: Int,
) : FragmentResultListener,
    NavigationBarView.OnItemSelectedListener,
    AccessibilityViewCommand,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The accessibility command opens the account tab and always reports the action as
        // handled.
        activity.showAccountTab()
        return true
    }

    /**
     * Shows the tab of the tapped item and records it as the selected item. Returning false (an
     * unknown item) means the tapped item is not shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each tab passes the same -1 as the first argument, so only the fragment TAG differs
            // between them.
            R.id.bottom_navigation_menu_chat -> activity.showFragment(-1, RoomListFragment.TAG)
            R.id.bottom_navigation_menu_task -> activity.showFragment(-1, MyTaskFragment.TAG)
            R.id.bottom_navigation_menu_contact -> activity.showFragment(-1, ContactFragment.TAG)
            R.id.bottom_navigation_menu_bookmark -> activity.showFragment(-1, BookmarkFragment.TAG)
            R.id.bottom_navigation_menu_account -> activity.showFragment(-1, AccountFragment.TAG)
            else -> return false
        }
        // After any tab change, retryCount holds the menu item id of the shown tab.
        activity.viewModel.retryCount = item.itemId
        // updateAccountIcon gets true only when the account tab is the one being shown.
        activity.updateAccountIcon(item.itemId == R.id.bottom_navigation_menu_account)
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind != 0) {
            // On API 33 and up, the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a value of another type becomes null.
            val cwLiveStart: CwLiveStart? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                result.getParcelable(PrepareCwLiveDialog.resultKey, CwLiveStart::class.java)
            else
                result.getParcelable<Parcelable>(PrepareCwLiveDialog.resultKey) as? CwLiveStart

            // A missing or invalid result is ignored.
            if (cwLiveStart != null && cwLiveStart.isValid()) {
                // The intent is built from the application context and carries the whole live
                // start value.
                val intent = CwLiveActivity.createIntent(activity.applicationContext, cwLiveStart)
                activity.startActivity(intent)
                // The call joined is an audio call when the live starts with video muted.
                (activity.viewModel.tracker as TrackerImpl).tdUtils.dispatchDefault(
                    cwLiveStart.roomId,
                    if (cwLiveStart.videoMuted) "live_join_audio_call" else "live_join_video_call"
                )
            }
        } else {
            // This uses the same version split as the live start result, read from the account
            // dialog's key.
            val multiAccount: MultiAccount? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                result.getParcelable(MultiAccountDialog.resultKey, MultiAccount::class.java)
            else
                result.getParcelable<Parcelable>(MultiAccountDialog.resultKey) as? MultiAccount

            if (multiAccount != null) {
                when {
                    // While offline, the switch is refused with a non-error notice, and the
                    // current account stays active.
                    activity.networkAvailabilityChecker.isAvailable.not() -> {
                        activity.showNotice(isError = false, resId = R.string.connection_offline)
                    }
                    else -> {
                        activity.viewModel.tracker.sendLogMessage("multiaccount_change_account")

                        // The toast names the target account, shortened with ellipsize, and is
                        // skipped if the application context is null.
                        activity.applicationContext
                            .takeIf { context -> context != null }
                            ?.showToast(
                                message = activity.getString(
                                    R.string.account_change_start,
                                    multiAccount.name.ellipsize()
                                ),
                                false
                            )

                        // The switch runs last, after the log message and the toast, and is
                        // identified only by the account id.
                        activity.changeAccount(multiAccount.accountId)
                    }
                }
            }
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        // A failed consent update is not reported to the user; the app news message is triggered
        // with false instead.
        activity.triggerAppNewsMessage(false)
    }
}
