/*
 * One-off contact-list effect; its only case carries a ContactAddActivity display source.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.shard.activity.ContactAddActivity

sealed class ContactListEffect {
    internal data class GoToContactAdd(val source: ContactAddActivity.DisplaySource) : ContactListEffect()
}
