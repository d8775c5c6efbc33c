/*
 * Marker interface for the in-app update data source, with no members.
 */
package com.pelnorel.android.repository.datasource.inappupdate

internal interface InAppUpdateDataSource
