/*
 * Delivers one deferred result when run. Kinds 0 and 1 dispatch to an ActivityResultRegistry under
 * requestCode, and any other kind passes the payload to a DeviceProfileWriter's diagnostics. The
 * casts on target and payload must match kind, or run throws ClassCastException.
 */
package app.dispatch

import androidx.activity.result.ActivityResultRegistry

/** Delivers an activity result or a profile installer result; [kind] selects which. */
class ResultDispatchRunnable(
    val target: Any,
    val requestCode: Int,
    val kind: Int,
    val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ActivityResultRegistry
                val syncPayload = payload as androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>
                // The contract's synchronous value is delivered as the result, so the caller gets
                // an answer without anything being launched.
                registry.dispatchResult(requestCode, syncPayload.value)
            }

            1 -> {
                val registry = target as ActivityResultRegistry
                val senderException = payload as android.content.IntentSender.SendIntentException
                val intent = android.content.Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", senderException)
                // Result code 0 is Activity.RESULT_CANCELED. The caller sees a cancelled result
                // whose intent carries the SendIntentException under the extra key.
                registry.dispatchResult(requestCode, 0, intent)
            }

            else -> {
                val dispatcher = target as androidx.profileinstaller.DeviceProfileWriter
                val value = payload as java.io.Serializable
                dispatcher.mDiagnostics.a(requestCode, value)
            }
        }
    }
}
