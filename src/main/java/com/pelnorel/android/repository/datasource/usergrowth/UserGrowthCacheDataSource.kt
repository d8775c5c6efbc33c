package com.pelnorel.android.repository.datasource.usergrowth

/**
 * ユーザーグロースチームに関するキャッシュデータのインタフェース
 */
interface UserGrowthCacheDataSource
