package com.pelnorel.android.domain.cache.bitmap

/**
 * シンタックス関連のリプライのキャッシュを保持するリポジトリ
 */
interface SyntaxReplyBitmapCacheRepository
