/*
 * Confirms a logout with a dialog whose name, organization, account id and logout type come from
 * the arguments set in newInstance, falling back to the current account when an argument is
 * missing. The positive button hands the logout type and the resolved account id to
 * LogoutClickListener. The negative button hands the type to DialogClickListener. Both listeners
 * also get this dialog.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.helper.MultiAccountHelper
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.tracker.generated.SettingsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import app.dialog.DialogClickListener
import app.dialog.LogoutClickListener

@AndroidEntryPoint(DialogFragment::class)
class LogoutConfirmDialog : Hilt_LogoutConfirmDialog() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Built on first read, so it is not constructed before the injected trackingService has been
     * set.
     */
    val settingsTracker = lazy { SettingsTracker(trackingService) }

    companion object {
        fun newInstance(
            name: String?,
            organization: String?,
            accountId: Long?,
            type: LogoutType
        ): LogoutConfirmDialog {
            return LogoutConfirmDialog().apply {
                val bundle = arguments ?: Bundle()
                bundle.putString("NAME", name)
                bundle.putString("ORGANIZATION", organization)
                // Left out when null, so onCreateDialog falls back to the current account's id.
                if (accountId != null) {
                    bundle.putLong(
                        "ACCOUNT_ID",
                        accountId
                    )
                }
                bundle.putSerializable("LOGOUT_TYPE", type)
                arguments = bundle
            }
        }
    }

    enum class LogoutType {
        SETTINGS,
        IP_ERROR
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val account = MultiAccountHelper.getCurrentAccount()
        val name: String? = arguments?.getString("NAME") ?: account?.name
        val organization: String? = arguments?.getString("ORGANIZATION") ?: account?.organization
        // Bundle.getLong yields 0 for a missing key, and takeIf turns 0 or a negative value into
        // null; for example, with no ACCOUNT_ID this gives 0, then null, then the current
        // account's id, or 0L when there is no current account.
        val accountId = arguments?.getLong("ACCOUNT_ID")
            ?.let { it.takeIf { l -> l > 0 } } ?: account?.accountId ?: 0L
        // When neither the arguments nor the current account supply a name, the message stays null
        // and the dialog shows only its title.
        val message = name?.let {
            getString(
                R.string.account_logout_message,
                when (organization.isNullOrBlank()) {
                    true -> it
                    false -> "$it ($organization) "
                }
            )
        }
        // API 33 and above use the typed lookup; older versions cast with as?, so a missing or
        // differently typed value becomes null.
        val logoutType: LogoutType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("LOGOUT_TYPE", LogoutType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("LOGOUT_TYPE") as? LogoutType
        }

        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.account_logout_confirm)
            setMessage(message)
            setPositiveButton(
                R.string.logout,
                LogoutClickListener(
                    logoutType = logoutType,
                    dialog = this@LogoutConfirmDialog,
                    userId = accountId
                )
            )
            setNegativeButton(R.string.cancel, DialogClickListener(7, logoutType, this@LogoutConfirmDialog))
        }.create()
    }
}
