/*
 * Launches the camera's video-capture action through an Activity Result contract that takes a
 * VideoQuality at construction. A non-null input Uri becomes the save location. parseResult passes
 * the returned Intent through only on RESULT_OK and null otherwise.
 */
package com.pelnorel.android.shard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.pelnorel.android.domain.videoquality.VideoQuality

class CaptureVideoResultContract(private val quality: VideoQuality) : ActivityResultContract<Uri?, ActivityResult>() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (input != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, input)
        }

        // 動画品質を設定する。
        if (quality == VideoQuality.Low) {
            // The value 0 for EXTRA_VIDEO_QUALITY asks for low quality; for any other VideoQuality
            // the extra is left out and the camera app uses its default.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
        }

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                ActivityResult(resultCode, intent)
            }
            else -> {
                ActivityResult(resultCode, null)
            }
        }
    }
}
