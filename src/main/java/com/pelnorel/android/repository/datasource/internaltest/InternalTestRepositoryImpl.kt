/*
 * Repository that holds its internal test data source and declares no body of its own.
 */
package com.pelnorel.android.repository.datasource.internaltest

import com.pelnorel.android.domain.internaltest.InternalTestRepository

internal class InternalTestRepositoryImpl(internal val internalTestDataSource: InternalTestDataSource) : InternalTestRepository
