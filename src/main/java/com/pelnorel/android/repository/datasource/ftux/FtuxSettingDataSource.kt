/*
 * Empty data source contract held by FtuxSettingRepositoryImpl.
 */
package com.pelnorel.android.repository.datasource.ftux

interface FtuxSettingDataSource {
}
