/*
 * Builds an Intent that opens a messaging app addressed to a given number, with an invitation
 * message already filled in. build fetches the current user and passes their pelnorelId to
 * getInvitationLink. It then chooses one of two string resources, depending on whether the user's
 * organization is blank. Both use case calls suspend, so build must be called from a coroutine.
 */
package com.pelnorel.android.shard.ui.sms

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import jp.ecstudio.chatworkandroid.R

internal class ContactInviteSmsIntentBuilderImpl(
    private val context: Context,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    private val localeProvider: LocaleProvider,
    private val buildConfigProvider: BuildConfigProvider,
) : ContactInviteSmsIntentBuilder {

    override suspend fun build(phoneNumber: String): Intent {
        val currentUser = getCurrentUserUseCase.getCurrentUser()
        val invitationLink = getInvitationLink(currentUser.pelnorelId)
        return Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with the smsto scheme narrows the handlers to messaging apps and fills
            // in the recipient.
            data = Uri.parse("smsto:$phoneNumber")
            // Needed when startActivity is called with a non-Activity Context; without this flag
            // that call throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // sms_body is the extra that messaging apps read for the message text.
            putExtra(
                "sms_body",
                if (currentUser.organization.isNotBlank()) {
                    context.getString(
                        R.string.contact_add_invite_sms_invite_sms_message_with_company_name,
                        currentUser.organization,
                        currentUser.name,
                        invitationLink,
                    )
                } else {
                    context.getString(
                        R.string.contact_add_invite_sms_invite_sms_message,
                        currentUser.name,
                        invitationLink,
                    )
                },
            )
        }
    }

    /**
     * Called with the current user's pelnorelId. An empty value yields the free-plan
     * pre-registration link tagged with the device language; otherwise the ID becomes the link
     * path.
     */
    private suspend fun getInvitationLink(phoneNumber: String): String = if (phoneNumber.isEmpty()) {
        Uri.Builder().apply {
            scheme("https")
            authority("www.messenger.example")
            path("service/packages/messenger/pre_register.php")
            appendQueryParameter("plan", "free")
            appendQueryParameter("lang", localeProvider.languageCode)
            appendQueryParameter("utm_campaign", "invite-sms")
            appendQueryParameter("invite_sms_device", "android")
        }.build()
            .toString()
    } else {
        // The plan is fetched only in this branch. If hasKcwAccess is true, the link uses the
        // partner host; if false, it uses the same www host as the empty-ID link.
        val hasKcwAccess = getCurrentPlanUseCase.getCurrentPlan().hasKcwAccess()
        Uri.Builder().apply {
            scheme("https")
            authority(
                if (hasKcwAccess) {
                    "partner.messenger.example"
                } else {
                    "www.messenger.example"
                },
            )
            // The whole ID becomes the link path, followed only by the two tracking query
            // parameters and not by the plan or lang parameters.
            path(phoneNumber)
            appendQueryParameter("utm_campaign", "invite-sms")
            appendQueryParameter("invite_sms_device", "android")
        }.build()
            .toString()
    }
}
