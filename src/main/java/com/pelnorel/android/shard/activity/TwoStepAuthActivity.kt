/*
 * Runs the two-step sign-in screen: onCreate copies the login details from the intent bundle into
 * the view model and puts the first code-entry fragment into the single content container. The
 * fragments drive the flow back through the TwoStepAuthAction methods, where showError swaps which
 * fragment fills the container, submitCode checks a code and setLoading confirms an SMS send. Both
 * network calls show the progress dialog first and dismiss it afterwards, and the view model holds
 * the state they share. A successful code check finishes with RESULT_OK, and the back button steps
 * back one fragment or closes the screen.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.commit
import com.pelnorel.android.shard.databinding.ActivityTwoStepAuthBinding
import com.pelnorel.android.shard.error.MfaException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.openWithExternalApp
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.fragment.TwoStepAuthBackupCodeFragment
import com.pelnorel.android.shard.fragment.TwoStepAuthCodeFragment
import com.pelnorel.android.shard.fragment.TwoStepAuthEmailCodeFragment
import com.pelnorel.android.shard.fragment.TwoStepAuthReservePhoneSendFragment
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog.Companion.dismissProgressDialog
import com.pelnorel.android.shard.fragment.internal.TwoStepAuthAction
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.type.Left
import com.pelnorel.android.shard.type.Right
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.MfaType
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import java.util.concurrent.CancellationException
import jp.ecstudio.chatworkandroid.R

class TwoStepAuthActivity : CwBaseActivity(), TwoStepAuthAction {

    private val binding: ActivityTwoStepAuthBinding by dataBinding()

    /**
     * Not private because the sendSmsRequest extension function also uses it; viewModels() keeps
     * the same instance across configuration changes.
     */
    val viewModel: TwoStepAuthViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_two_step_auth)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val savedViewModel = viewModel

        // Read on every onCreate, so a recreated activity copies the same intent values again;
        // without the bundle the view model fields keep their existing values.
        val mfaInfo = intent.getBundleExtra("TWO_STEP_AUTH_INFO")
        if (mfaInfo != null) {
            savedViewModel.email = mfaInfo.getString("EMAIL").orEmpty()
            savedViewModel.password = mfaInfo.getString("PASSWORD").orEmpty()
            savedViewModel.mfaToken = mfaInfo.getString("MFA_TOKEN").orEmpty()
            // A missing ACCOUNT_ID gives 0.
            savedViewModel.accountId = mfaInfo.getLong("ACCOUNT_ID", 0L)
            val mainMfaType = mfaInfo.getString("MAIN_MFA_TYPE").orEmpty()
            // The main type must match some MfaType code, or this throws IllegalArgumentException
            // and onCreate fails.
            savedViewModel.mfaType = MfaType.values().firstOrNull { it.code == mainMfaType }
                ?: throw IllegalArgumentException("No such enum object for the type: $mainMfaType")
            savedViewModel.options = mfaInfo.getStringArray("BACKUP_MFA_TYPES").orEmpty()
            savedViewModel.smsNumber = mfaInfo.getString("SMS_NUMBER").orEmpty()
            savedViewModel.fallbackNumber = mfaInfo.getString("FALLBACK_SMS_NUMBER").orEmpty()
            // SMS送信に成功したかを示すフラグ
            mfaInfo.getBoolean("SMS_SEND_SUCCESS", false)
            savedViewModel.retryAllowed = mfaInfo.getBoolean("IS_KCW_RELOAD", false)
            val isKcw = mfaInfo.getBoolean("IS_KCW", false)
            // Written to the view model's shared preferences, so the flag outlives this activity.
            savedViewModel.preferences.edit {
                putBoolean("isKcw", isKcw)
            }
        }

        // Only on first creation; after recreation the fragment manager brings back the fragment
        // that was showing, and replacing it here would send the user back to the first screen.
        if (savedInstanceState == null) {
            val tag = if (viewModel.mfaType == MfaType.EMAIL) {
                TwoStepAuthEmailCodeFragment.TAG
            } else {
                TwoStepAuthCodeFragment.TAG
            }
            showError(tag)
        }

        // Add pressed back button callbacks.
        onBackPressedDispatcher.addCallback {
            // Back steps from the reserve-phone screen to the backup screen, then to the code
            // screen, and from the code or email screen closes the activity.
            val fragment = supportFragmentManager.fragments[0] ?: return@addCallback
            when (fragment) {
                is TwoStepAuthCodeFragment -> finish()
                is TwoStepAuthBackupCodeFragment -> showError(TwoStepAuthCodeFragment.TAG)
                is TwoStepAuthReservePhoneSendFragment -> showError(TwoStepAuthBackupCodeFragment.TAG)
                is TwoStepAuthEmailCodeFragment -> finish()
                else -> finish()
            }
        }
    }

    override fun submitCode(code: String, mfaType: MfaType) {
        launchActivityWhenStarted {
            showProgress()
            try {
                // authenticate returns Left for a rejected code and Right for success; thrown
                // errors are handled in the catch below.
                val result = viewModel.authenticate(code, mfaType.code)
                when (result) {
                    is Left -> {
                        // A Left value of 0 gives the lock message for any type; for example,
                        // Left(2) with RECOVERY_CODE gives the backup-code error and Left(2) with
                        // another type gives the general code error.
                        val res = when {
                            result.value == 0 -> getString(R.string.two_step_auth_lock)
                            mfaType == MfaType.RECOVERY_CODE -> getString(R.string.two_step_auth_backup_code_error)
                            else -> getString(R.string.two_step_auth_code_error)
                        }
                        viewModel.trackLoginFailure(res)
                        toast(res, false)
                    }

                    is Right -> {
                        viewModel.trackLoginSuccess()
                        // Tells the caller that sign-in finished before the screen closes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } catch (error: Throwable) {
                // Cancellation is rethrown. Other throwables besides MfaException and
                // NetworkException show a generic error, and the progress dialog is dismissed below.
                when (error) {
                    is CancellationException -> throw error
                    is MfaException -> {
                        // Each of the three error codes has its own message, and the same text
                        // goes to tracking and to the toast.
                        val message = when (error.errorCode) {
                            MfaException.ErrorCode.TOKEN_ERROR -> getString(R.string.two_step_auth_token_error)
                            MfaException.ErrorCode.TYPE_ERROR -> getString(R.string.two_step_auth_type_error)
                            MfaException.ErrorCode.LOCKED -> getString(R.string.two_step_auth_locked)
                        }
                        viewModel.trackLoginFailure(message)
                        toast(message, false)
                    }

                    is NetworkException -> {
                        // A status code of 0 shows the offline message; any other code shows the
                        // general error.
                        val message =
                            if (error.statusCode == 0) R.string.connection_offline else R.string.raise_error
                        toast(message)
                    }

                    else -> toast(R.string.raise_error)
                }
            }
            // Also runs after finish() on success, so the dialog does not stay up while the
            // activity closes.
            dismissProgress()
        }
    }

    /**
     * Each branch replaces whatever fills the container and keeps the tag on the new fragment; a
     * null or unknown tag gets the code fragment.
     */
    override fun showError(tag: String?) {
        when (tag) {
            TwoStepAuthBackupCodeFragment.TAG -> supportFragmentManager.commit {
                replace(R.id.two_step_auth_contents, TwoStepAuthBackupCodeFragment(), tag)
            }

            TwoStepAuthReservePhoneSendFragment.TAG -> supportFragmentManager.commit {
                replace(R.id.two_step_auth_contents, TwoStepAuthReservePhoneSendFragment(), tag)
            }

            TwoStepAuthEmailCodeFragment.TAG -> supportFragmentManager.commit {
                replace(R.id.two_step_auth_contents, TwoStepAuthEmailCodeFragment(), tag)
            }

            else -> supportFragmentManager.commit {
                replace(R.id.two_step_auth_contents, TwoStepAuthCodeFragment(), tag)
            }
        }
    }

    /**
     * Asks for confirmation before sending, and the flag is passed on as isBackup, which picks the
     * backup or resend tracking events and toast texts.
     */
    override fun setLoading(isResendReserveSms: Boolean) {
        AlertDialog.Builder(this)
            .setMessage(
                if (isResendReserveSms) R.string.two_step_auth_send_reserve_phone_message
                else R.string.two_step_auth_resend_sms_message
            )
            .setPositiveButton(R.string.yes) { _, _ ->
                sendSmsRequest(isResendReserveSms)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun onCancel() {
        // Email sign-in gets its own support page; every other type shares one page.
        val urlId = when (viewModel.mfaType) {
            MfaType.EMAIL -> R.string.two_step_auth_email_support_page_url
            else -> R.string.two_step_auth_support_page_url
        }
        val url = getString(urlId)
        openWithExternalApp(Uri.parse(url))
    }

    /** Adds the progress dialog unless one is already shown. */
    internal fun showProgress() {
        // allowStateLoss lets the dialog be added even after the activity has saved its state,
        // when a plain commit would throw.
        supportFragmentManager.notExists("CwProgressDialog") { tag ->
            commit(allowStateLoss = true) { add(CwProgressDialog.newInstance(), tag) }
        }
    }

    internal fun dismissProgress() {
        supportFragmentManager.dismissProgressDialog()
    }

    companion object
}
