/*
 * Contract returning an admin one-time code, or a failure, as a Result.
 */
package com.pelnorel.android.domain.admin

/**
 * 管理者用ワンタイムコードを取得するユースケース
 */
interface GetAdminOnetimeCodeUseCase {
    suspend fun execute(): Result<OnetimeCode>
}
