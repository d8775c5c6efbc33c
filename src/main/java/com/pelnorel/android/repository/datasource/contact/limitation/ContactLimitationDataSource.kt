/*
 * Declares no members, so ContactLimitationFlagRepositoryImpl casts it to
 * ContactLimitationDataSourceImpl before use.
 */
package com.pelnorel.android.repository.datasource.contact.limitation

interface ContactLimitationDataSource
