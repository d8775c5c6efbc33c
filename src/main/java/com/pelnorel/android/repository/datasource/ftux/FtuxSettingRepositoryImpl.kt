/*
 * Settings repository that only holds its data source and adds no members of its own.
 */
package com.pelnorel.android.repository.datasource.ftux

import com.pelnorel.android.domain.ftux.FtuxSettingRepository

class FtuxSettingRepositoryImpl(internal val ftuxSettingDataSource: FtuxSettingDataSource) : FtuxSettingRepository {
}
