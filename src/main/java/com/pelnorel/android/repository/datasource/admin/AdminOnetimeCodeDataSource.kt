package com.pelnorel.android.repository.datasource.admin

import com.pelnorel.android.repository.datasource.admin.OnetimeCode

interface AdminOnetimeCodeDataSource {
    suspend fun generateOnetimeCode(): OnetimeCode
}
