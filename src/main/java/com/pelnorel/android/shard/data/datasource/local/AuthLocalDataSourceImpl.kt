package com.pelnorel.android.shard.data.datasource.local

/**
 * [AuthLocalDataSource]の実装。
 */
class AuthLocalDataSourceImpl : AuthLocalDataSource {
}
