/*
 * Pairs each reaction type with its users by loading those users from the user repository and the
 * signed-in id from the account repository.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.model.ReactionWithUser
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository

class GetReactionWithUserUseCaseImpl(
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository
) :
    GetReactionWithUserUseCase {

    /**
     * The result has the same size and order as arg, and a reaction with null accountIds gets an
     * empty user list. The sort is stable, so users [A, me, B] become [me, A, B].
     */
    override suspend fun fetchReactionsWithUsers(arg: ArrayList<ReactionType>): List<ReactionWithUser> {
        // The signed-in user is listed first among the users of each reaction
        return arg.map { reaction ->
            ReactionWithUser(reaction, reaction.accountIds?.let { accountIds ->
                userRepository.getMentions(accountIds, 0L, true).sortedByDescending { user -> user.userId == accountRepository.getMyId() }
            } ?: emptyList())
        }
    }
}
