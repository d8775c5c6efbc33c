package com.pelnorel.android.shard.data.datasource.local

/**
 * Declares no members, and AuthLocalDataSourceImpl adds none either.
 */
interface AuthLocalDataSource {
}
