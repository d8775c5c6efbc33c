package com.pelnorel.android.domain.cache.bitmap

/**
 * シンタックス関連のアイコンのキャッシュを保持するリポジトリ
 */
interface SyntaxIconBitmapCacheRepository
