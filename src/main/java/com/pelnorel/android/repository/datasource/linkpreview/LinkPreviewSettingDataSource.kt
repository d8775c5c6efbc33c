/*
 * Marker interface for link-preview setting sources; it declares no members.
 */
package com.pelnorel.android.repository.datasource.linkpreview

interface LinkPreviewSettingDataSource
