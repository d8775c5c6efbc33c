/*
 * Runs one of several deferred jobs chosen by kind, casting target on each call to the type that
 * kind expects. Kinds 0 to 3 make a single call on the target, and any other kind loads a JSON
 * file through a ConfigStorageClient into a ConfigContainer.
 */
package app.config

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.IdGeneratorKt
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class ConfigCallable(private val target: Any, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        // A target of the wrong type for kind throws at the cast.
        return when (kind) {
            0 -> (target as CampaignCacheClient).d
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val source = target as TaskCompletionSource<Any?>
                source.b(null)
                // The callable itself yields null, so its only effect is the call on source.
                null
            }
            2 -> IdGeneratorKt.a((target as IdGenerator).a, "next_alarm_manager_id")
            3 -> (target as RemoteConfigComponent).b("firebase")
            else -> {
                val client = target as ConfigStorageClient
                var fis: FileInputStream? = null
                var result: ConfigContainer? = null
                // Locking on client makes this read wait for any other block synchronized on the
                // same client.
                synchronized(client) {
                    try {
                        fis = client.a.openFileInput(client.b)
                        // The buffer is sized from available() and filled by a single read call.
                        val buffer = ByteArray(fis!!.available())
                        fis!!.read(buffer, 0, buffer.size)
                        val jsonString = String(buffer, charset("UTF-8"))
                        val jsonObject = JSONObject(jsonString)
                        result = ConfigContainer.a(jsonObject)
                    } catch (e: FileNotFoundException) {
                        // a missing file yields null
                    } catch (e: JSONException) {
                        // an unparsable file yields null
                    } finally {
                        // The stream is closed after success and after both caught failures.
                        if (fis != null) {
                            fis!!.close()
                        }
                    }
                    // Returning inside synchronized releases the lock and ends call() with the
                    // container, or null.
                    return result
                }
            }
        }
    }
}
