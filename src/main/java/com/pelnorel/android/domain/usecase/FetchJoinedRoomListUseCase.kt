/*
 * Type under which the joined room list refresh is provided; it declares no members.
 */
package com.pelnorel.android.domain.usecase

interface FetchJoinedRoomListUseCase {
}
