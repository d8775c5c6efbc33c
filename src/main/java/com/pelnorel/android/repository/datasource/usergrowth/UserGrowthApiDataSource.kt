package com.pelnorel.android.repository.datasource.usergrowth

/**
 * ユーザーグロースチームのAPI通信を行うデータソースのインタフェース
 */
interface UserGrowthApiDataSource
