/*
 * Effects for API errors, network errors and opening contact limit help.
 */
package com.pelnorel.android.shard.model

sealed class ContactInviteEffect {

    data object ApiError : ContactInviteEffect()

    data object NetworkError : ContactInviteEffect()

    data object NavigateToContactLimitHelp : ContactInviteEffect()
}
