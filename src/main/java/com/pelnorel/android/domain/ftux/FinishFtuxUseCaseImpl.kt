/*
 * Marks the FTUX flow finished. It returns success at once when the local account already has
 * isFTUXFinished set. Otherwise it calls FtuxRepositoryImpl.finishFtux and, only on success,
 * stores isFTUXFinished as 1 on the row for getMyId through AccountDataStoreImpl. A failure is
 * returned unchanged and nothing is stored.
 */
package com.pelnorel.android.domain.ftux

import android.content.ContentValues

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.ftux.FtuxRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

class FinishFtuxUseCaseImpl(
    private val ftuxRepository: FtuxRepository,
    private val accountRepository: AccountRepository
) : FinishFtuxUseCase {
    override suspend operator fun invoke(): Result<Unit> {
        // 完了済みの場合は何もしない
        val account = ((accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl).getAccount()
        // A null account counts as unfinished, so the remote call still runs.
        if (account?.isFTUXFinished == true) return Result.success(Unit)

        // 完了状態を通知
        return (ftuxRepository as FtuxRepositoryImpl).finishFtux().onSuccess {
            // FTUXの完了をセット
            val accountDao = (accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
            val values = ContentValues()
            values.put("isFTUXFinished", 1)
            val accountId = accountDao.getMyId()
            (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
        }
    }
}
