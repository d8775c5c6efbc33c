/*
 * Fills the account state flows from the account and plan repositories. fetchAccountInfo reads the
 * id, stored email and admin flag, emits them, and then works out whether creation is allowed. The
 * flows hold empty or false values until that call runs.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.model.Me
import kotlinx.coroutines.flow.MutableStateFlow

internal class AccountInfoUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val planRepository: PlanRepository,
    internal val me: Me,
) : AccountInfoUseCase {

    override val pelnorelIdFlow = MutableStateFlow("")
    override val emailFlow = MutableStateFlow("")
    override val hasEmailFlow = MutableStateFlow(false)
    override val canCreateFlow = MutableStateFlow(false)

    /**
     * Delegates straight to the repository, so its success or failure Result reaches the caller as
     * is.
     */
    override suspend fun createPelnorelId() = (accountRepository as AccountRepositoryImpl).createPelnorelId()

    override suspend fun fetchAccountInfo() {
        val myId = (accountRepository as AccountRepositoryImpl).getMyId().toString()
        // A missing email key becomes an empty string, which makes hasEmail false below.
        val email = accountRepository.securePreferences.getString("email", null) ?: ""
        val hasEmail = email.isNotEmpty()

        // Account values are emitted before the plan is fetched, so collectors see them while
        // getPlan is still suspended.
        this.pelnorelIdFlow.emit(myId)
        this.emailFlow.emit(email)
        this.hasEmailFlow.emit(hasEmail)

        val plan = (planRepository as PlanRepositoryImpl).getPlan()
        val isAdmin = accountRepository.sharedPreferences.getBoolean(KEY_IS_ADMIN, false)
        // A Personal plan allows creation, and so does a Free plan for an admin; a Free non-admin
        // or any other plan gets false.
        val canCreate = if (plan is Plan.Free && isAdmin) {
            true
        } else plan is Plan.Personal

        this.canCreateFlow.emit(canCreate)
    }

    companion object {
        /**
         * Admin flag key in the plain shared preferences, read as false when absent.
         */
        private const val KEY_IS_ADMIN = "IS_ADMIN"
    }
}
