package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.fragment.TwoStepAuthCodeFragment
import com.pelnorel.android.shard.receiver.NetworkException
import kotlin.coroutines.cancellation.CancellationException
import jp.ecstudio.chatworkandroid.R

fun TwoStepAuthActivity.sendSmsRequest(isBackup: Boolean) {
    launchActivityWhenStarted {
        showProgress()
        try {
            // On success the flow returns to code entry so the user can type the SMS code.
            viewModel.sendSms(isBackup)
            if (isBackup) {
                viewModel.trackAction("mfa_backup_sms_success")
            } else {
                viewModel.trackAction("mfa_resend_sms_success")
            }
            if (isBackup) {
                toast(R.string.two_step_auth_send_sms_success)
            } else {
                toast(R.string.two_step_auth_resend_sms_success)
            }
            showError(TwoStepAuthCodeFragment.TAG)
        } catch (error: Throwable) {
            // Cancellation is rethrown. Network errors are not tracked. Other failures are tracked
            // as backup or resend failures, matching the success events.
            when (error) {
                is CancellationException -> throw error
                is NetworkException -> {
                    val message =
                        if (error.statusCode == 0) R.string.connection_offline else R.string.raise_error
                    toast(message)
                }

                else -> {
                    if (isBackup) {
                        viewModel.trackAction("mfa_backup_sms_failure")
                    } else {
                        viewModel.trackAction("mfa_resend_sms_failure")
                    }
                    toast(R.string.two_step_auth_resend_sms_failure)
                }
            }
        }
        // Reached after success and after any failure but cancellation, which only comes when the
        // activity is destroyed and its dialog with it.
        dismissProgress()
    }
}
