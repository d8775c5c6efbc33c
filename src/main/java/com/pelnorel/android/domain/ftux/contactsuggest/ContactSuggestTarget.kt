/*
 * Models a suggestion lookup as either suggested accounts or NonTarget, so callers can cover both
 * in one exhaustive when.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

sealed class ContactSuggestTarget {
    data class ContactSuggestFound(
        val suggestions: List<Suggestion>,
    ) : ContactSuggestTarget() {
        // 知り合い候補
        data class Suggestion(
            val accountId: Long, // 相手のアカウントID
            val name: String, // 相手の名前
            val organizationName: String, // 会社名
            val avatarUrl: String, // アバター画像のURL
        )
    } // 知り合い候補あり

    /**
     * The repository's return type cannot hold this case, so GetContactSuggestUseCaseImpl builds
     * it from a failure message.
     */
    data object NonTarget : ContactSuggestTarget() // 対象外
}
