package com.pelnorel.android.domain.error

/**
 * 既にルーム（グループ）にリンクによる招待URLが作成されている
 */
class RoomExistLinkInvitationException : RuntimeException()
