/*
 * Models the subscription plan as a closed set of five variants, each fixing its plan name,
 * ServiceType and PlanPermissions when it is constructed. Because Plan is sealed, callers can use
 * an exhaustive when over the variants, or read permissions and serviceType without knowing which
 * variant they hold. Every variant takes the isKcw flag: Business, Enterprise and Personal switch
 * off in-app review and support when it is true, while Kcw and Free keep both off whatever the
 * flag is.
 */
package com.pelnorel.android.domain.plan

sealed class Plan {
    abstract val isKcw: Boolean
    abstract val planName: String
    abstract val permissions: PlanPermissions
    abstract val serviceType: ServiceType

    /**
     * Permissions are computed once from isKcw, so Business(isKcw = true) gets
     * inAppReviewActivated = false and supportActivated = false but keeps ServiceType.Ecw.
     */
    data class Business(
        override val isKcw: Boolean
    ) : Plan() {
        override val planName: String = "business"

        override val permissions: PlanPermissions = PlanPermissions(
            messageLimited = false,
            contactLimited = false,
            inAppReviewActivated = !isKcw,
            accountDeletionActivated = false,
            organizationActivated = true,
            supportActivated = !isKcw
        )

        override val serviceType: ServiceType = ServiceType.Ecw

        companion object
    }

    /**
     * This is the only variant with ServiceType.Kcw, and its permissions ignore the isKcw
     * argument. Kcw(false) and Kcw(true) differ only in data-class equality.
     */
    data class Kcw(
        override val isKcw: Boolean
    ) : Plan() {
        override val planName: String = "kcw_business"

        override val permissions: PlanPermissions = PlanPermissions(
            messageLimited = false,
            contactLimited = false,
            inAppReviewActivated = false,
            accountDeletionActivated = false,
            organizationActivated = true,
            supportActivated = false
        )

        override val serviceType: ServiceType = ServiceType.Kcw

        companion object
    }

    data class Enterprise(
        override val isKcw: Boolean
    ) : Plan() {
        override val planName: String = "enterprise"

        override val permissions: PlanPermissions = PlanPermissions(
            messageLimited = false,
            contactLimited = false,
            inAppReviewActivated = !isKcw,
            accountDeletionActivated = false,
            organizationActivated = true,
            supportActivated = !isKcw
        )

        override val serviceType: ServiceType = ServiceType.Ecw

        companion object
    }

    /**
     * This is the only variant with messageLimited and contactLimited set to true, and its
     * permissions do not depend on isKcw.
     */
    data class Free(
        override val isKcw: Boolean
    ) : Plan() {
        override val planName: String = "free"

        override val permissions: PlanPermissions = PlanPermissions(
            messageLimited = true,
            contactLimited = true,
            inAppReviewActivated = false,
            accountDeletionActivated = true,
            organizationActivated = false,
            supportActivated = false
        )

        override val serviceType: ServiceType = ServiceType.Ecw

        companion object
    }

    data class Personal(
        override val isKcw: Boolean
    ) : Plan() {
        override val planName: String = "personal"

        override val permissions: PlanPermissions = PlanPermissions(
            messageLimited = false,
            contactLimited = false,
            inAppReviewActivated = !isKcw,
            accountDeletionActivated = true,
            organizationActivated = false,
            supportActivated = !isKcw
        )

        override val serviceType: ServiceType = ServiceType.Ecw

        companion object
    }

    /**
     * Returns true for the Kcw variant whatever its flag is, and for any other variant built with
     * isKcw = true. For example, Free(isKcw = true) returns true, and Business(isKcw = false)
     * returns false.
     */
    fun hasKcwAccess(): Boolean = this is Kcw || isKcw
}
