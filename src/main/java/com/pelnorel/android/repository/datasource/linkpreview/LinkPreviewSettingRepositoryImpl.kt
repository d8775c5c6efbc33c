/*
 * Setting repository that only stores its data source and adds no behaviour of its own.
 */
package com.pelnorel.android.repository.datasource.linkpreview

import com.pelnorel.android.domain.linkpreview.LinkPreviewSettingRepository

class LinkPreviewSettingRepositoryImpl constructor(
  private val dataSource: LinkPreviewSettingDataSource
) : LinkPreviewSettingRepository {
}
