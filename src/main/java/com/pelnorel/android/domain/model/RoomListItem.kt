/*
 * A sealed marker interface with no members; implementers must share its module and package.
 */
package com.pelnorel.android.domain.model

sealed interface RoomListItem
