/*
 * Routes a permission request's boolean result to onGranted when it is true and to onDenied when
 * it is false.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    val variant: Int,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (variant) {
            0 -> if (result) onGranted() else onDenied()
            else -> if (result) onGranted() else onDenied()
        }
    }
}
