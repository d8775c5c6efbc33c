/*
 * Holds the feature flags that each Plan variant fixes when it is constructed, where true means
 * that feature is limited or activated.
 */
package com.pelnorel.android.domain.plan

data class PlanPermissions(
    val messageLimited: Boolean,
    val contactLimited: Boolean,
    val inAppReviewActivated: Boolean,
    val accountDeletionActivated: Boolean,
    val organizationActivated: Boolean,
    val supportActivated: Boolean
)
