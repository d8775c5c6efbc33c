/*
 * Wraps a User as a member list row; position starts at -1.
 */
package com.pelnorel.android.domain.model

class UserMemberListItem(val user: User) : MemberListItem {
    var position: Int = -1
}
