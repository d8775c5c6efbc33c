/*
 * Defines the two invite source values logged from the contact list, written out through toString.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class ContactListTrack {

    enum class InviteSource(val value: String) {
        ContactExisted("contact_existed"),
        ContactNotExisted("contact_not_existed");

        override fun toString(): String = value
    }
}
