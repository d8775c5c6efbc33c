/*
 * Holds the app's Firebase In-App Messaging instance and writes user properties to Firebase
 * Analytics. The messaging instance is fetched only on first use, and at that point impression,
 * click, dismiss and display error listeners are added, each a separate AudioPermissionUpdate
 * built with this object.
 */
package com.pelnorel.android.shard.util

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import v3.AudioPermissionUpdate

class InAppMessagingUtilsImpl(
    internal val accountRepository: AccountRepository,
    internal val planRepository: PlanRepository,
    private val tracker: Tracker,
    internal val tdUtils: TDUtils
) : InAppMessagingUtils {
    /**
     * Being lazy, the listeners are added once per instance of this class, on the first read, and
     * later reads return the same object.
     */
    val inAppMessaging by lazy {
        val inAppMessaging = FirebaseInAppMessaging.getInstance()
        inAppMessaging.addImpressionListener(AudioPermissionUpdate(this))
        inAppMessaging.addClickListener(AudioPermissionUpdate(this))
        inAppMessaging.addDismissListener(AudioPermissionUpdate(this))
        inAppMessaging.addDisplayErrorListener(AudioPermissionUpdate(this))
        inAppMessaging
    }

    /**
     * The three values are sent as strings, so organization id 42 becomes "42" and isAdmin true
     * becomes "true".
     */
    fun setAnalyticsProperties(
        analytics: FirebaseAnalytics,
        organizationId: Long,
        isAdmin: Boolean,
        accountId: Long
    ) {
        analytics.setUserProperty("pelnorel_organization_id", organizationId.toString())
        analytics.setUserProperty("is_admin", isAdmin.toString())
        analytics.setUserProperty("account_id", accountId.toString())
    }

}
