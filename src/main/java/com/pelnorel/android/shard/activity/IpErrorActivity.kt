/*
 * Shows an IP error screen that lets the user log out or switch to another account, and ignores
 * the back key. Clicks on the logout and account-change views are collected as flows in
 * lifecycleScope. They open a confirm dialog or the multi-account dialog, each under a fixed tag.
 * The multi-account dialog's fragment result passes the chosen account id to changeAccount. That
 * method shows progress, switches the account through LoginService and opens TopActivity, or a
 * logout intent if switching throws, and in either case finishes this activity.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.application.login.LoginService
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityIpErrorBinding
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.notExists
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class IpErrorActivity : Hilt_IpErrorActivity() {

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var multiAccountUseCase: MultiAccountUseCase

    private val binding: ActivityIpErrorBinding by dataBinding()

    internal fun changeAccount(accountId: Long) {
        lifecycleScope.launch {
            binding.progressLayout.root.visibility = View.VISIBLE
            binding.ipErrorCard.visibility = View.GONE
            binding.ipErrorAccountChange.visibility = View.GONE

            // The 100 ms pause comes after the content is swapped for the progress layout. The
            // dismiss is skipped when the tag finds no DialogFragment.
            delay(100)
            (supportFragmentManager.findFragmentByTag(TAG_FRG_MULTI_ACOUNT) as? DialogFragment)?.dismiss()

            // 選んだアカウントに切り替え
            try {
                loginService.changeAccount(accountId)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine ends normally instead of
                // being treated as a failed switch and sending the user to logout.
                throw e
            } catch (e: Throwable) {
                startActivity(TopActivity.createLogoutIntent(this@IpErrorActivity))
                finish()
                // Returning here keeps the normal TopActivity navigation below from also starting
                // after the logout screen.
                return@launch
            }

            // 選んだアカウントのトップ画面に遷移
            startActivity(
                TopActivity.createIntent(
                    context = this@IpErrorActivity,
                    animation = ActivityTransitionAnimation.Disable
                )
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ip_error)

        binding.ipErrorLogout.clicks().onEach {
            // Without the email extra, or with no matching account, user is null and the dialog
            // receives null name, organization and account id.
            val email = intent.getStringExtra(EXTRA_EMAIL)
            val user = if (email != null) multiAccountUseCase.findAccount(email) else null
            supportFragmentManager.notExists(TAG_FRG_LOGOUT_CONFIRM) { tag ->
                val dialog = LogoutConfirmDialog.newInstance(
                    user?.name,
                    user?.organization,
                    user?.accountId,
                    LogoutConfirmDialog.LogoutType.IP_ERROR
                )
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // unlike the plain commit used for the account dialog.
                beginTransaction().add(dialog, tag).commitAllowingStateLoss()
            }
        }.launchIn(lifecycleScope)

        binding.ipErrorAccountChange.clicks().onEach {
            supportFragmentManager.notExists(TAG_FRG_MULTI_ACOUNT) { tag ->
                val dialog = MultiAccountDialog()
                beginTransaction().add(dialog, tag).commit()
            }
        }.launchIn(lifecycleScope)

        supportFragmentManager.setFragmentResultListener(
            MultiAccountDialog.requestKey,
            this
        ) { _, result ->
            val accountId = result.getLong(MultiAccountDialog.resultKey, -1)
            changeAccount(accountId)
        }

        // バックキー無効
        onBackPressedDispatcher.addCallback { }
    }

    companion object {
        /**
         * Callers put the email under this key; it is read only when logout is clicked.
         */
        const val EXTRA_EMAIL = "EMAIL"
        private const val TAG_FRG_MULTI_ACOUNT = "MultiAccountDialog"
        private const val TAG_FRG_LOGOUT_CONFIRM = "LogoutConfirmDialog"
    }
}
