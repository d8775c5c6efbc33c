package com.pelnorel.android.domain.error

/**
 * ルーム設定の更新が出来ない状態
 */
class RoomSettingUpdateException : RuntimeException()
