/*
 * Repository that asks the injected data source for a one-time code and wraps its value in the
 * domain OnetimeCode.
 */
package com.pelnorel.android.repository.datasource.admin

import com.pelnorel.android.datasource.remote.admin.AdminOnetimeCodeDataSourceImpl
import com.pelnorel.android.domain.admin.AdminOnetimeCodeRepository
import com.pelnorel.android.domain.admin.OnetimeCode

class AdminOnetimeCodeRepositoryImpl(private val adminOnetimeCodeDataSource: AdminOnetimeCodeDataSource) : AdminOnetimeCodeRepository {

    override suspend fun generate(): Result<OnetimeCode> {
        // Works with any injected AdminOnetimeCodeDataSource implementation.
        val result = adminOnetimeCodeDataSource.generateOnetimeCode()
        // The explicit import makes OnetimeCode here the domain type; a failed Result passes
        // through unchanged with its exception.
        return result.map { code -> OnetimeCode(value = code.value) }
    }
}
