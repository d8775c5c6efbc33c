/*
 * One shared member-list entry that holds no data of its own.
 */
package com.pelnorel.android.domain.model

object ToAllMemberListItem : MemberListItem
