package com.pelnorel.android.shard.event

/**
 * ファイルのプレビュー表示イベント
 *
 * @property fileId [kotlin.String]? ファイルID
 * @property messageId [kotlin.String] メッセージID
 * @property roomId [kotlin.Long] ルームID
 */
data class CwFilePreviewEvent(
    val fileId: String,

    val messageId: String,

    val roomId: Long
)
