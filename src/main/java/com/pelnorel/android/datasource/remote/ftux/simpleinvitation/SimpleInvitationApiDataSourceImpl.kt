/*
 * Forwards contact-invite email lists unchanged to the invitation API provider given at
 * construction.
 */
package com.pelnorel.android.datasource.remote.ftux.simpleinvitation

import com.pelnorel.android.datasource.remote.common.api.SimpleInvitationApiProvider
import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationApiDataSource
import com.pelnorel.android.shard.network.apiprovider.SimpleInvitationApiProviderImpl

class SimpleInvitationApiDataSourceImpl(
    apiProvider: SimpleInvitationApiProviderImpl
) : SimpleInvitationApiDataSource {
    /**
     * Kept under the interface type, so calls below bind to SimpleInvitationApiProvider rather
     * than the concrete class passed in.
     */
    private val apiProvider: SimpleInvitationApiProvider = apiProvider

    override suspend fun sendFtuxContactInviteRequest(emails: List<String>) =
        apiProvider.sendFtuxContactInviteRequest(emails)
}
