package com.pelnorel.android.shard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import jp.ecstudio.chatworkandroid.R

/**
 * Picks one image from the gallery; the picked image's Uri comes back as the result data's data.
 */
class SelectImageResultContract : ActivityResultContract<Unit, ActivityResult>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        return Intent.createChooser(pickIntent, context.getString(R.string.select_image))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // As for a capture, the data is kept only on RESULT_OK.
        val output = if (resultCode != Activity.RESULT_OK) null else intent
        return ActivityResult(resultCode, output)
    }
}
