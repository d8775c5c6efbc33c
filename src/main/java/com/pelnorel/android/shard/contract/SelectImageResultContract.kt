package com.pelnorel.android.shard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import jp.ecstudio.chatworkandroid.R

/**
 * 画像選択結果。The picked image's Uri comes back as the result's data.
 */
class SelectImageResultContract : ActivityResultContract<Unit, ActivityResult>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        // The system photo picker from Android 13; before that, any app that opens image documents.
        val pickIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply { type = "image/*" }
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
        }
        return Intent.createChooser(pickIntent, context.getString(R.string.select_image))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // Data is dropped unless RESULT_OK, so a cancelled pick never yields a Uri.
        val output = if (resultCode != Activity.RESULT_OK) null else intent
        return ActivityResult(resultCode, output)
    }
}
