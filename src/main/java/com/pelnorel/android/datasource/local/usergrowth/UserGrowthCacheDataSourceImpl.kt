/*
 * Holds one UserGrowthCache in a public mutable field, null until it is set and lost with the
 * instance.
 */
package com.pelnorel.android.datasource.local.usergrowth

import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthCacheDataSource
import com.pelnorel.android.repository.datasource.usergrowth.model.UserGrowthCache

class UserGrowthCacheDataSourceImpl : UserGrowthCacheDataSource {
    var userGrowthCache: UserGrowthCache? = null
}
