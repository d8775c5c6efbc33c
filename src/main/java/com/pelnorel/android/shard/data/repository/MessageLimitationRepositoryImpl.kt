/*
 * Reads and writes the message-limitation data kept on the current account row, running all
 * storage work on the injected dispatcher. fetch asks the API service first, and on success writes
 * the result as JSON to the account row before mapping it to the domain model. Reads go through
 * accountDao.getAccount(). Every write casts the DAO to AccountDaoImpl to reach its data store,
 * then updates only the columns put into ContentValues for the id from getMyId.
 */
package com.pelnorel.android.shard.data.repository

import android.content.ContentValues
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.model.MessageLimitation
import com.pelnorel.android.domain.repository.MessageLimitationRepository
import com.pelnorel.android.shard.domainservice.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MessageLimitationRepositoryImpl(
    private val apiService: ApiService,
    private val accountDao: AccountDao,
    private val dispatcher: CoroutineDispatcher,
) : MessageLimitationRepository {
    override suspend fun getMessageLimitation(): MessageLimitation? =
        withContext(dispatcher) {
            // Yields null when there is no account or its messageLimitation column is null, for
            // example after clearData.
            return@withContext accountDao.getAccount()?.messageLimitation?.toMessageLimitation()
        }

    override suspend fun fetch(): Result<MessageLimitation> =
        apiService.getMessageLimitation()
            .onSuccess { messageLimitation ->
                // Persist the fetched limitation as JSON on the current account row
                withContext(dispatcher) {
                    // These casts need accountDao to be an AccountDaoImpl whose accountDataStore
                    // is an AccountDataStoreImpl; otherwise a ClassCastException escapes from
                    // fetch.
                    val dao = accountDao as AccountDaoImpl
                    val values = ContentValues()
                    // Only this key is set, so the update changes this one column and leaves the
                    // rest of the account row as it was.
                    values.put("messageLimitation", Json.encodeToString(messageLimitation))
                    val accountId = dao.getMyId()
                    (dao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
                }
            }
            .map { it.toMessageLimitation() }

    override suspend fun getMessageLimitationHeaderHideLimit(): Long? =
        withContext(dispatcher) {
            return@withContext accountDao.getAccount()?.messageLimitationHeaderHideLimit
        }

    override suspend fun updateMessageLimitationHeaderLimit(time: Long): Unit =
        withContext(dispatcher) {
            val dao = accountDao as AccountDaoImpl
            val values = ContentValues()
            // The value is written unchanged and read back by getMessageLimitationHeaderHideLimit.
            values.put("messageLimitationHeaderHideLimit", time)
            val accountId = dao.getMyId()
            (dao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
        }

    override suspend fun clearData(): Unit =
        withContext(dispatcher) {
            val dao = accountDao as AccountDaoImpl
            val values = ContentValues()
            // Only messageLimitation is cleared, so the stored header hide limit survives
            // clearData.
            values.putNull("messageLimitation")
            val accountId = dao.getMyId()
            (dao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
        }
}
