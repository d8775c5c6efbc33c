/*
 * Wraps one lambda so it can serve as either a Play services success listener or an activity
 * result callback, each passing its result straight to the lambda.
 */
package app.dialog

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    val kind: Int,
    val block: (Any?) -> Unit
) : OnSuccessListener<Any?>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) = block(result)

    override fun onSuccess(result: Any?) = block(result)
}
