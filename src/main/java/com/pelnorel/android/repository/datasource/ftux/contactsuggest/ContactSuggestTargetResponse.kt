/*
 * Holds a suggestion list decoded from JSON and turns it into the domain ContactSuggestFound.
 * toContactSuggestFound copies each entry field by field and keeps the list order, so an empty
 * list gives an empty domain list.
 */
package com.pelnorel.android.repository.datasource.ftux.contactsuggest

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.domain.ftux.contactsuggest.ContactSuggestTarget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactSuggestTargetResponse(
    val suggestions: List<SuggestionResponse>
) {

    @Serializable
    data class SuggestionResponse(
        @SerialName("account_id") val accountId: Long,
        @SerialName("name") val name: String,
        @SerialName("organization_name") val organizationName: String,
        @SerialName("avatar_image_url") val avatarUrl: String
    ) {
        // Fills in a fixed organization name and the default avatar.
        constructor(accountId: Long, name: String) : this(
            accountId,
            name,
            "サンプル商事",
            ServerSetting.url("https://cdn.example/avatar/ico_default.png")
        )
    }

    fun toContactSuggestFound(): ContactSuggestTarget.ContactSuggestFound {
        return ContactSuggestTarget.ContactSuggestFound(
            suggestions = suggestions.map {
                ContactSuggestTarget.ContactSuggestFound.Suggestion(
                    accountId = it.accountId,
                    name = it.name,
                    organizationName = it.organizationName,
                    avatarUrl = it.avatarUrl
                )
            }
        )
    }
}
