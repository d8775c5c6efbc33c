/*
 * Serves ContactSuggestApiDataSource by handing both suspend calls directly to the provider and
 * returning its results unchanged: one fetches suggestions and the other sends a request for the
 * chosen account IDs.
 */
package com.pelnorel.android.datasource.remote.ftux.contactsuggest

import com.pelnorel.android.datasource.remote.common.api.ContactSuggestApiProvider
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestApiDataSource
import com.pelnorel.android.shard.network.apiprovider.ContactSuggestApiProviderImpl

class ContactSuggestApiDataSourceImpl(apiProvider: ContactSuggestApiProviderImpl) : ContactSuggestApiDataSource {

  private val apiProvider: ContactSuggestApiProvider = apiProvider

  override suspend fun getContactSuggest() = apiProvider.getContactSuggest()

  /**
   * The ID list is passed on as given, so empty or duplicate IDs are not filtered here.
   */
  override suspend fun sendContactSuggestRequest(accountIds: List<Long>) =
    apiProvider.sendContactSuggestRequest(accountIds)
}
