/*
 * Defines one-off profile screen events: opening contact-limit help, or copying an ID.
 */
package com.pelnorel.android.feature.profile

sealed interface ProfileEffect {
    data object NavigateToContactLimitHelp : ProfileEffect
    data class ClipPelnorelId(val pelnorelId: String): ProfileEffect
}
