/*
 * Wraps the camera's image-capture action in an Activity Result contract. createIntent points the
 * camera at the given Uri when there is one and wraps the request in a chooser titled with the
 * select_image string. parseResult always keeps the result code but keeps the returned Intent only
 * on RESULT_OK, passing null otherwise.
 */
package com.pelnorel.android.shard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import jp.ecstudio.chatworkandroid.R

/**
 * 画像キャプチャー結果。
 */
class CaptureImageResultContract : ActivityResultContract<Uri?, ActivityResult>() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 保存先を設定する。
        if (input != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, input)
        }
        return Intent.createChooser(takePictureIntent, context.getString(R.string.select_image))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        val output = if (resultCode != Activity.RESULT_OK) null else intent
        return ActivityResult(resultCode, output)
    }
}
