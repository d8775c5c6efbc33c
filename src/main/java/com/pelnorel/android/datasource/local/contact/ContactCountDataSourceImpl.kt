/*
 * Holds the latest contact count in a flow that replays one value; streamContactCount drops null
 * emissions, so collectors wait for a non-null count.
 */
package com.pelnorel.android.datasource.local.contact

import com.pelnorel.android.repository.datasource.contact.ContactCount
import com.pelnorel.android.repository.datasource.contact.ContactCountDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class ContactCountDataSourceImpl : ContactCountDataSource {

  internal val countFlow = MutableSharedFlow<ContactCount?>(replay = 1)

  override fun streamContactCount(): Flow<ContactCount> = countFlow.filterNotNull()
}
