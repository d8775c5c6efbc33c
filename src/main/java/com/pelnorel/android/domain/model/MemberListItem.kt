/*
 * Marker interface; its empty companion lets extensions attach to MemberListItem.Companion.
 */
package com.pelnorel.android.domain.model

interface MemberListItem {

    companion object
}
