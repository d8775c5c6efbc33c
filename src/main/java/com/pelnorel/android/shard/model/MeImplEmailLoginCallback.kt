/*
 * Handles the server's reply to an email and password login and resumes the suspended caller. It
 * releases the authorize lock and clears the temporary credentials. It then resumes with a
 * maintenance exception or a login error, or on success stores the credentials and runs
 * loginSuccess before resuming.
 */
package com.pelnorel.android.shard.model

import androidx.core.content.edit
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class MeImplEmailLoginCallback(
    val meImpl: MeImpl,
    val continuation: CancellableContinuation<Unit>,
    private val email: String,
    private val password: String,
) : (Status, JsonObject) -> Unit {

    override fun invoke(status: Status, responseJson: JsonObject) {
        // Released before any branch runs, so every status frees the lock.
        meImpl.authorizeLock.release()
        meImpl.securePrefs.edit() {
            remove("TEMP_EMAIL")
            remove("TEMP_PASSWORD")
        }

        when {
            status == Status.Maintenance -> {
                continuation.resumeWithException(NetworkException(1))
            }

            status.isNotSuccess -> {
                meImpl.resumeWithLoginError(continuation)
            }

            else -> {
                // The credentials are saved only after a successful reply.
                meImpl.securePrefs.edit {
                    putString("email", email)
                    putString("password", password)
                }
                // runBlocking lets the suspending loginSuccess finish before the caller is
                // resumed.
                runBlocking {
                    meImpl.loginSuccess(responseJson, password, LoginToken())
                    continuation.resume(Unit)
                }
            }
        }
    }
}
