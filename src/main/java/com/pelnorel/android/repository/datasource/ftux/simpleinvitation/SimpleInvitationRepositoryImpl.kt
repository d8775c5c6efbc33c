/*
 * Sends onboarding invitations and converts the reply into the domain result type. A flag from the
 * WildWestDataSource chooses between a reply built locally and the gateway call. Either branch
 * yields the same Result type, which is then mapped field by field.
 */
package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

import com.pelnorel.android.datasource.local.wildwest.WildWestDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.simpleinvitation.SimpleInvitationApiDataSourceImpl
import com.pelnorel.android.domain.ftux.simpleinvitation.SimpleInvitationInviteResult
import com.pelnorel.android.domain.ftux.simpleinvitation.SimpleInvitationRepository
import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource

internal class SimpleInvitationRepositoryImpl(
  private val simpleInvitationApiDataSource: SimpleInvitationApiDataSource,
  private val simpleInvitationMockDataSource: SimpleInvitationMockDataSource,
  private val wildWestDataSource: WildWestDataSource
) : SimpleInvitationRepository {

  override suspend fun sendFtuxContactInviteRequest(emails: List<String>): Result<SimpleInvitationInviteResult> {
    // Both casts need the concrete implementations; any other injected type throws
    // ClassCastException. When the flag is true, no request is sent: two inputs, one matching the
    // failure address in any letter case, give one success and one failure, with order and
    // duplicates kept.
    val response = if ((wildWestDataSource as WildWestDataSourceImpl).shouldShowSimpleInvitation()) {
      // Mock response: the fixed failure address is reported as failed, every other address succeeds.
      Result.success(
        SimpleInvitationInviteResponse(
          successEmails = emails.filterNot { "failure@example.com".equals(it, ignoreCase = true) },
          failureEmails = emails.filter { "failure@example.com".equals(it, ignoreCase = true) },
        )
      )
    } else {
      (simpleInvitationApiDataSource as SimpleInvitationApiDataSourceImpl).sendFtuxContactInviteRequest(emails)
    }

    // map converts only a success; a failed Result keeps its exception and skips this block.
    return response.map {
      SimpleInvitationInviteResult(
        successEmails = it.successEmails,
        failureEmails = it.failureEmails,
      )
    }
  }
}
