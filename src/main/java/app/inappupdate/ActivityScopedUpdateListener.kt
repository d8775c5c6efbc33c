/*
 * Receives in-app update events for an activity. Activity results go straight to the handler, and
 * a fragment result from a SimpleMessageDialog completes the downloaded update when the dialog
 * reports OK.
 */
package app.inappupdate

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateServiceImpl
import com.pelnorel.android.feature.inappupdate.ui.ActivityScopedInAppUpdateEventHandler

/**
 * Activity スコープで行う In App Update のイベントリスナー
 */
class ActivityScopedUpdateListener(private val handler: ActivityScopedInAppUpdateEventHandler) :
  ActivityResultCallback<ActivityResult>, FragmentResultListener {
  override fun onActivityResult(result: ActivityResult) {
    handler.onActivityResult(result)
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    // A result that is not OK is ignored and the update stays pending; the handler's service must
    // be an InAppUpdateServiceImpl or the cast throws.
    if (SimpleMessageDialog.isResultOk(result)) {
      (handler.service as InAppUpdateServiceImpl).appUpdateManager.completeUpdate()
    }
  }
}
