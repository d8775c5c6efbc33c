/*
 * Drives account switching, logout and first-run notices on the top screen. initializeNotice
 * checks the privacy policy, then the Google User Messaging Platform consent flow, then shows the
 * update bar. changeAccount switches the login account and replaces this activity with a fresh
 * TopActivity. The new activity's extras carry over any pending live call, notification or SAML
 * redirect. handleLogoutInfo may ask for confirmation before forceLogout, and the nested callback
 * classes keep a TopActivity reference to call back into these private methods.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Either
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.network.AuthorizeLockException
import com.pelnorel.android.shard.service.CwLiveService
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import jp.ecstudio.chatworkandroid.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class TopActivity : ContentActivity() {

    private fun initializeNotice() {
        // Runs as a coroutine once the activity is started. A privacy policy mismatch returns
        // early, so the consent request and the update bar are both skipped in that case.
        launchActivityWhenStarted {
            // プライバシーポリシーが更新されていたら、プライバシーポリシーの再確認を求める
            try {
                val privacyPolicyStatus = viewModel.getPrivacyPolicyStatus()
                // Any difference between the latest and the confirmed version counts, not only a
                // newer one. The latest version is handed on to the terms screen.
                if (privacyPolicyStatus.latestPrivacyPolicyVersion != privacyPolicyStatus.confirmedPrivacyPolicy) {
                    showChangePrivacyPolicyNotice(privacyPolicyStatus.latestPrivacyPolicyVersion)
                    return@launchActivityWhenStarted
                }

                val params = ConsentRequestParameters.Builder().build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this@TopActivity)
                // The two callbacks are the success and failure of the consent info update. On
                // success the consent form is loaded; on failure the ad network is initialized
                // directly.
                consentInformation.requestConsentInfoUpdate(this@TopActivity, params, {
                    loadForm(consentInformation)
                }, {
                    initializeAdNetwork()
                })
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still ends this block. Every other
                // exception is swallowed, so showUpdateBar below still runs.
                throw e
            } catch (e: Exception) {
                // 取得に失敗した場合でもアップデートバーの表示は行う
            }
            showUpdateBar()
        }
    }

    private fun showChangePrivacyPolicyNotice(latestPrivacyPolicyVersion: String) {
        // Not cancelable, so the only way out is OK, which opens the terms screen with the latest
        // version.
        CwDialog.Builder(this).apply {
            setTitle(R.string.change_privacy_policy_notice_title)
            setMessage(R.string.change_privacy_policy_notice_content)
            setPositiveButton(R.string.ok) { _, _ ->
                // ここで次画面に遷移するために、自らの activity を渡す
                launchTermsOfServiceAgreementActivity(
                    this@TopActivity,
                    latestPrivacyPolicyVersion
                )
            }
            setCancelable(false)
        }.show()
    }

    /**
     * samlRedirectUrl reaches the new TopActivity only when there is no live call parameter and no
     * notification extra, because those branches are checked first.
     */
    private fun changeAccount(accountId: Long, samlRedirectUrl: String? = null) {
        launchActivityWhenStarted {
            // Cancelling the update job first keeps the old account's polling from running during
            // the switch.
            viewModel.updateJob?.cancel()
            binding.progressLayout.root.visibility = View.VISIBLE
            binding.topAppBar.visibility = View.GONE
            binding.topBottomNavigation.visibility = View.GONE
            // The 100 ms pause lets the progress layout appear before the dialog is closed and the
            // account is changed.
            delay(100)
            // ダイアログを閉じる
            (supportFragmentManager.findFragmentByTag("MultiAccountDialog") as? DialogFragment)
                ?.r()
            // Catch order matters. Cancellation is rethrown first. An authorization lock keeps the
            // current account and restores the views. Any other failure restarts the screen
            // through createIntent, which clears the task.
            try {
                // アカウントを変える
                loginService.changeAccount(accountId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: AuthorizeLockException) {
                // 再認証中のため、ダイアログを通知する
                val account = multiAccountUseCase.currentAccount
                // No dialog appears when there is no current account or it has no name, but the
                // views are restored either way.
                account?.name?.let {
                    val message = getString(R.string.reauthorizing_account, it)
                    AlertDialog.Builder(this@TopActivity)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
                binding.progressLayout.root.visibility = View.GONE
                binding.topAppBar.visibility = View.VISIBLE
                binding.topBottomNavigation.visibility = View.VISIBLE
                return@launchActivityWhenStarted
            } catch (e: Throwable) {
                // 切り替えに失敗した場合は TopActivity を開き直す
                startActivity(createIntent(this@TopActivity))
                finish()
                return@launchActivityWhenStarted
            }

            // After a successful switch, each of the four branches replaces this activity with a
            // new TopActivity with transitions disabled. The extras chosen here decide what the
            // new instance does.
            if (hasCwLiveParam()) {
                val cwLiveParam = cwLiveParam
                // The key can be present while its value does not read as a live call parameter; a
                // plain restart is done then.
                if (cwLiveParam == null) {
                    val newIntent = Intent(this@TopActivity, TopActivity::class.java)
                    disableTransitionAnimation(newIntent)
                    startActivity(newIntent)
                    finish()
                } else {
                    val newIntent = Intent(this@TopActivity, TopActivity::class.java)
                    newIntent.putExtra("CW_LIVE_PARAM", cwLiveParam)
                    // IS_ACCOUNT_CHANGED marks the new instance as started after an account
                    // change.
                    newIntent.putExtra("IS_ACCOUNT_CHANGED", true)
                    disableTransitionAnimation(newIntent)
                    startActivity(newIntent)
                    finish()
                }
            }
            // 通知から受信した場合
            else if (intent?.hasExtra("FROM_NOTIFICATION") == true) {
                val newIntent = Intent(this@TopActivity, TopActivity::class.java)
                newIntent.putExtra(
                    "ROOM_ID",
                    intent.getLongExtra("ROOM_ID", -1)
                )
                newIntent.putExtra("FROM_NOTIFICATION", true)
                newIntent.putExtra("IS_ACCOUNT_CHANGED", true)
                newIntent.putExtra(
                    "IS_CONTACT_REQUEST",
                    intent?.getBooleanExtra("IS_CONTACT_REQUEST", false) ?: false
                )
                disableTransitionAnimation(newIntent)
                startActivity(newIntent)
                finish()
            }
            else if (samlRedirectUrl != null) {
                val newIntent = Intent(this@TopActivity, TopActivity::class.java)
                newIntent.putExtra("SAML_REDIRECT_URL", samlRedirectUrl)
                disableTransitionAnimation(newIntent)
                startActivity(newIntent)
                finish()
            }
            else {
                val newIntent = Intent(this@TopActivity, TopActivity::class.java)
                disableTransitionAnimation(newIntent)
                startActivity(newIntent)
                finish()
            }
        }
    }

    /**
     * ログアウト要因を処理して、ログアウトを行う
     */
    private fun handleLogoutInfo(logoutInfo: LogoutInfo) {
        // Only a bad_pay_status cause with more than one stored account asks the user first. Every
        // other cause, including a null one, logs out at once.
        launchActivityWhenStarted {
            val logoutCause = logoutInfo.logoutCause
            // アカウントの支払いが滞っている
            if (logoutCause?.message == "bad_pay_status"
                // 複数アカウント保持している
                && multiAccountUseCase.hasMultipleAccounts()
            ) {
                AlertDialog.Builder(this@TopActivity)
                    .setMessage(getString(R.string.error_message_bad_pay_status))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        launchActivityWhenStarted {
                            forceLogout(logoutInfo)
                        }
                    }
                    .setCancelable(false)
                    .show()
                return@launchActivityWhenStarted
            }

            forceLogout(logoutInfo)
        }
    }

    /**
     * Shaped as a (FragmentManager, String) callback: it creates a MultiAccountDialog and adds it
     * to the manager under the given tag.
     */
    private object NotExistsAction : (FragmentManager, String) -> Unit {
        override fun invoke(fm: FragmentManager, tag: String) {
            val dialog = MultiAccountDialog()
            val transaction = fm.beginTransaction()
            transaction.add(dialog, tag)
            transaction.d()
        }
    }

    private class PushNotificationResultHandler(
        private val activity: TopActivity
    ) : (Either) -> Unit {
        /**
         * The Either result is ignored. Whatever the outcome, initializeNotice is posted to the UI
         * thread.
         */
        override fun invoke(either: Either) {
            activity.runOnUiThread {
                activity.initializeNotice()
            }
        }
    }

    /**
     * Each override returns the superclass result, so these handlers do not mark the gesture as
     * consumed.
     */
    private class BottomNavigationGestureListener(
        private val activity: TopActivity
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            activity.selectAccountTab()
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // CwLive サービスが動作している場合はアカウントを切り替えない
            if (CwLiveService.isRunning) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.cw_live_can_not_change_account)
                    .setPositiveButton(R.string.ok, null)
                    .show()
                return super.onDoubleTap(e)
            }

            val currentAccountId = activity.multiAccountUseCase.currentAccountId
            val accountIds = activity.multiAccountUseCase.accountIds
            // With an empty account list the double tap does nothing.
            if (accountIds.isNotEmpty()) {
                // 1 アカウントのみ持っている場合はアカウントタブを選択する
                if (accountIds.size == 1) {
                    activity.selectAccountTab()
                    return super.onDoubleTap(e)
                }
                // ネットワークが使えない状態であれば処理しない
                if (activity.networkAvailabilityChecker.isAvailable.not()) {
                    activity.showNotice(false, R.string.connection_offline)
                    return super.onDoubleTap(e)
                }
                // 複数アカウントを持っている場合は次のアカウントへ順に切り替える
                val nextAccountIndex = accountIds.indexOf(currentAccountId) + 1
                val newAccountId = accountIds[if (nextAccountIndex >= accountIds.size) 0 else nextAccountIndex]
                activity.changeAccount(newAccountId)
                // The name for the toast is looked up after the switch has been launched. Missing
                // login data gives a null name.
                val multiAccountData =
                    activity.multiAccountUseCase.accountRepository.findLoginData(newAccountId)
                activity.showToast(
                    activity.getString(R.string.account_change_start, multiAccountData?.name),
                    false
                )
                // トラッキングを残す
                activity.viewModel.tracker.sendLogMessage("navigation_double_tap_account_list")
            }
            return super.onDoubleTap(e)
        }
    }
}
