/*
 * Checks whether a PelnorelId exists. It returns true at once when the ID equals the current
 * user's own ID, and otherwise asks AccountRepository. exist turns a failed lookup into false,
 * while existOrThrow rethrows the failure.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl

class PelnorelIdExistenceServiceImpl(
    getCurrentUserUseCase: GetCurrentUserUseCaseImpl,
    private val accountRepository: AccountRepository
) : PelnorelIdExistenceService {

    /**
     * Stored as the interface type even though the constructor requires the concrete
     * implementation.
     */
    private val getCurrentUserUseCase: GetCurrentUserUseCase = getCurrentUserUseCase

    /**
     * チャットワークIDの存在確認
     * @param pelnorelId チャットワークID
     * @return true:存在する false:存在しない
     */
    override suspend fun exist(pelnorelId: PelnorelId): Boolean {

        // The current user is fetched on every call, before any repository lookup.
        if(isOwn(pelnorelId)) {
            return true
        }

        // 相手のチャットワークIDの存在チェック
        return accountRepository.existPelnorelId(pelnorelId).getOrDefault(false)
    }

    /**
     * チャットワークIDの存在確認.取得できなければ例外.
     * @param pelnorelId チャットワークID
     * @return true:存在する false:存在しない
     */
    @Throws(Exception::class)
    override suspend fun existOrThrow(pelnorelId: PelnorelId): Boolean {

        if(isOwn(pelnorelId)) {
            return true
        }

        // 相手のチャットワークIDの存在チェック
       return accountRepository.existPelnorelId(pelnorelId).getOrThrow()

    }

    /**
     * 自分の Pelnorel ID と比較して本人かどうかを取得する。
     */
    private suspend fun isOwn(pelnorelId: PelnorelId): Boolean {
        val user = getCurrentUserUseCase.getCurrentUser()
        // Compares the wrapped value with the current user's stored ID by equality.
        if(pelnorelId.value == user.pelnorelId) {
            return true
        }
        return false

    }


}
