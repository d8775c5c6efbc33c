/*
 * Marker interface for the internal test data source, with no members.
 */
package com.pelnorel.android.repository.datasource.internaltest

internal interface InternalTestDataSource
