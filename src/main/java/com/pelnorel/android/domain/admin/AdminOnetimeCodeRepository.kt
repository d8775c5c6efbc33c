/*
 * Contract for producing an admin one-time code wrapped in a Result.
 */
package com.pelnorel.android.domain.admin

import com.pelnorel.android.domain.admin.OnetimeCode

/**
 * 管理者ワンタイムコード関連のリポジトリ
 */
interface AdminOnetimeCodeRepository {
    suspend fun generate(): Result<OnetimeCode>
}
