/*
 * Handles the reply to a token login. It releases the authorize lock, then resumes the caller with
 * a login error on failure, or runs loginSuccess and resumes normally.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume

internal class MeImplTokenLoginCallback(
    val meImpl: MeImpl,
    val continuation: CancellableContinuation<Unit>,
    private val loginToken: LoginToken,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        meImpl.authorizeLock.release()

        when {
            status.isNotSuccess -> {
                meImpl.resumeWithLoginError(continuation)
            }

            else -> {
                runBlocking {
                    // An empty password is passed because this path authenticates with loginToken.
                    meImpl.loginSuccess(responseJson, "", loginToken)
                    continuation.resume(Unit)
                }
            }
        }
    }
}
