package com.pelnorel.android.domain.admin

/**
 * 管理者ワンタイムコード関連のリポジトリ
 */
interface AdminOnetimeCodeRepository
