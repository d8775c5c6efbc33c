/*
 * Sends the user to the web admin settings page with a one-time code. It locks the
 * account-settings button, shows a progress dialog and asks the view model for a code. On success
 * it reads the current plan from the repository reached by casting down the URL provider chain,
 * picks that plan's host and opens the authorize URL in a browser. On failure it shows a
 * raise_error toast. Both outcomes end by dismissing the progress dialog and unlocking the button.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.core.ServerSetting
import android.net.Uri
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.application.plan.AccountPlanProvider
import com.pelnorel.android.shard.application.plan.AccountPlanProviderImpl
import com.pelnorel.android.shard.application.url.AccountSettingUrlProviderImpl
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R

internal class AdminSettingsFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        with(accountFragment) {
            binding.accountAccountSettings.isEnabled = false
            childFragmentManager.notExists("CwProgressDialog", DefaultProgressDialogAction)

            val result = viewModel.getOnetimeCode()

            result.onSuccess { code ->
                val planRepository = (((accountSettingUrlProvider as AccountSettingUrlProviderImpl).accountPlanProvider
                    as AccountPlanProviderImpl).getCurrentPlanUseCase as GetCurrentPlanUseCaseImpl).planRepository
                    as PlanRepositoryImpl
                // A plan whose isKcw is true maps to KCW and every other plan to ECW, so the when
                // below always has exactly one host.
                val plan = if (planRepository.getPlan().isKcw) {
                    AccountPlanProvider.Plan.KCW
                } else {
                    AccountPlanProvider.Plan.ECW
                }
                val host = when (plan) {
                    AccountPlanProvider.Plan.ECW -> "admin-settings.main.example"
                    AccountPlanProvider.Plan.KCW -> "admin-settings.partner.example"
                }
                val redirectUrl = ServerSetting.url("https://" + host + "/account/settings")
                val url = StringBuilder("https://")
                    .append(host)
                    .append("/api/onetime-code/authorize")
                    .append("?code=")
                    .append(code)
                    .append("&redirect_url=")
                    .append(redirectUrl)
                    .toString()
                    .let(ServerSetting::url)

                browserLauncher.openWebBrowser(requireActivity(), Uri.parse(url))
            }

            result.onFailure {
                val message = getString(R.string.raise_error)
                if (!isDetached && message.isNotBlank()) {
                    activity?.showToast(message, false)
                }
            }

            dismissProgressDialog()
            binding.accountAccountSettings.isEnabled = true
        }
    }
}
