/*
 * Works out the FTUX steps still to run. An already finished local account gets an empty list;
 * otherwise a status is fetched from FtuxRepositoryImpl, and a failure is passed through
 * unchanged. From a shown status it keeps READY steps sorted by order and maps each name to the
 * FtuxStep with that key, dropping names that match none. For example, READY steps with orders 3
 * and 1 come back order 1 first.
 */
package com.pelnorel.android.domain.ftux

import android.content.ContentValues

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.ftux.FtuxRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

class GetFtuxStepsUseCaseImpl(
    private val ftuxRepository: FtuxRepository,
    private val accountRepository: AccountRepository
) : GetFtuxStepsUseCase {
    override suspend operator fun invoke(): Result<List<FtuxStep>> {
        // 完了済みの場合はステップなし
        val account = ((accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl).getAccount()
        if (account?.isFTUXFinished == true) return Result.success(emptyList())

        // ステータスを取得
        val status = (ftuxRepository as FtuxRepositoryImpl).getStatus().getOrElse { return Result.failure(it) }
        // When nothing is to be shown, storing the flag locally makes later calls return early at
        // the account check without a status request.
        if (!status.isShow) {
            // FTUXの完了をセット
            val accountDao = (accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl
            val values = ContentValues()
            values.put("isFTUXFinished", 1)
            val accountId = accountDao.getMyId()
            (accountDao.accountDataStore as AccountDataStoreImpl).update(values, accountId)
            return Result.success(emptyList())
        }

        // 未完了の中で一番小さい連番で取得
        return Result.success(
            status
                .steps
                .sortedBy { it.order }
                .filter { it.status == FtuxStatus.Step.Status.READY }
                .mapNotNull { data -> FtuxStep.entries.firstOrNull { it.key == data.name } }
        )
    }
}
