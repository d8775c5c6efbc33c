/*
 * Implements ProfileUseCase by handing each call straight to a repository and returning its Result
 * or flow unchanged. Contact requests and cancellations go to the contact repository. Lookups by
 * id or by pelnorel id go to the user repository.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.repository.UserRepository

internal class ProfileUseCaseImpl(
    private val userRepository: UserRepository,
    private val roomRepository: RoomRepository,
    private val contactRepository: ContactRepository
) :
    ProfileUseCase {

    override suspend fun cancelContactRequest(userId: Long): Result<Unit> {
        return contactRepository.cancelContactRequest(userId)
    }

    override suspend fun requestContact(user: User): Result<Unit> {
        return contactRepository.request(user)
    }

    override fun fetchUserById(userId: Long): Flow<User> = userRepository.fetchUserById(userId)

    override fun getUserByPelnorelId(pelnorelId: String): Flow<User> =
        userRepository.getUserByPelnorelId(pelnorelId)

    /**
     * The signed-in account's own user, as the profile link shows it.
     */
    override fun getMyProfileFlow(accountId: Long): Flow<User> = userRepository.fetchUserById(accountId)
}
