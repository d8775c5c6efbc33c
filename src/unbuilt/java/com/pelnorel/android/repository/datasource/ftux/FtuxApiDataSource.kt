package com.pelnorel.android.repository.datasource.ftux

/**
 * Declares no members; FtuxRepositoryImpl casts it to FtuxApiDataSourceImpl before every call.
 */
interface FtuxApiDataSource {
}
