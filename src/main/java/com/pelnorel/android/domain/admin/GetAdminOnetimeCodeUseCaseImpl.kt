/*
 * Gets an admin one-time code by passing the repository's generate Result through unchanged.
 */
package com.pelnorel.android.domain.admin

import com.pelnorel.android.repository.datasource.admin.AdminOnetimeCodeRepositoryImpl

/**
 * GetAdminOnetimeCodeUseCaseの実装クラス
 */
class GetAdminOnetimeCodeUseCaseImpl(
    private val adminOnetimeCodeRepository: AdminOnetimeCodeRepository
) : GetAdminOnetimeCodeUseCase {
    
    /**
     * 管理者用ワンタイムコードを取得します
     */
    override suspend fun execute(): Result<OnetimeCode> {
        // The repository must be an AdminOnetimeCodeRepositoryImpl, or this cast throws
        // ClassCastException.
        return (adminOnetimeCodeRepository as AdminOnetimeCodeRepositoryImpl).generate()
    }
}
