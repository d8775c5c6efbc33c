/*
 * Converts a domain ContactRequest into a new ContactRequestData by copying its fields one by one.
 */
@file:JvmName("ContactRequestDataKt")

package com.pelnorel.android.repository.datasource.contact

import com.pelnorel.android.domain.contact.request.ContactRequest

fun ContactRequest.toContactRequestData(): ContactRequestData {
    // The receiver is saved as value because inside apply the name this refers to the new
    // ContactRequestData.
    val value = this
    return ContactRequestData()
            .apply {
                // The request id becomes the stored row id.
                rowId = value.requestId
                // The request's account id is stored as groupId.
                groupId = value.accountId
                name = value.name
                organization = value.organization
                department = value.department
                title = value.title
                avatarImage = value.avatarImage
                avatarUrl = value.avatarUrl
                message = value.message
            }
}
