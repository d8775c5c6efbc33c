package com.pelnorel.android.repository.datasource.admin

/**
 * Generates the one-time code that opens the admin settings in a browser.
 */
interface AdminOnetimeCodeDataSource {

    suspend fun generateOnetimeCode(): Result<OnetimeCode>
}
