/*
 * Marker interface for link-preview sources; it declares no members.
 */
package com.pelnorel.android.repository.datasource.linkpreview

interface LinkPreviewDataSource
