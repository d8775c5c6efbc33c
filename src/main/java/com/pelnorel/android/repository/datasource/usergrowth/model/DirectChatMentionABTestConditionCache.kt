package com.pelnorel.android.repository.datasource.usergrowth.model

/**
 * 1:1 トークルーム の メンション機能 A/B テストキャッシュ
 */
data class DirectChatMentionABTestConditionCache(
    val isTargetUser: Boolean
)
