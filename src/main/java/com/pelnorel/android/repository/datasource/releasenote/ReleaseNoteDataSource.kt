/*
 * Declares an empty interface; ReleaseNoteRepositoryImpl casts it to ReleaseNoteDataSourceImpl
 * before use.
 */
package com.pelnorel.android.repository.datasource.releasenote

interface ReleaseNoteDataSource
