package com.pelnorel.android.domain.cache.bitmap

/**
 * シンタックス関連のメンションのキャッシュを保持するリポジトリ
 */
interface SyntaxMentionBitmapCacheRepository
