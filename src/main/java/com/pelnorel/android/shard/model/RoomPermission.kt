package com.pelnorel.android.shard.model

/**
 * All four flags are required and have no defaults, so every permission must be set.
 */
data class RoomPermission(
    val allowSeeMember: Boolean, // メンバ閲覧権限： Members
    val allowUploadFile: Boolean, // ファイル送信： File
    val allowAddTask: Boolean, // タスク追加： Tasks
    val allowSendMessage: Boolean // メッセージ送信： Messages
)
