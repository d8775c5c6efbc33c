/*
 * Declares no members, so DraftChatRepositoryImpl casts it to DraftChatDataSourceImpl for every
 * operation.
 */
package com.pelnorel.android.repository.datasource.draftchat

interface DraftChatDataSource
