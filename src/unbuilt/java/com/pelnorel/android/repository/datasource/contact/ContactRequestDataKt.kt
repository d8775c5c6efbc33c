@file:JvmName("ContactRequestDataKt")

package com.pelnorel.android.repository.datasource.contact

import com.pelnorel.android.domain.contact.request.ContactRequest

fun ContactRequest.toContactRequestData(): ContactRequestData {
    // Inside apply, this refers to the new ContactRequestData, so the source request is captured
    // here to read its fields.
    val value = this
    return ContactRequestData()
            .apply {
                contactId = value.contactId
                roomId = value.roomId
                status = value.status
                fromAccountId = value.fromAccountId
                message = value.message
                createdTime = value.createdTime
                updatedTime = value.updatedTime
                fromName = value.fromName
                subject = value.subject
            }
}
