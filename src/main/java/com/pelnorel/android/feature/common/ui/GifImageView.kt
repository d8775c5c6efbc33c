/*
 * Shows an animated image resource in Compose by wrapping an Android ImageView that plays an
 * AnimatedImageDrawable decoded with ImageDecoder, both of which need API 28. In previews it draws
 * a static painterResource image instead. The AndroidView factory decodes the resource, starts
 * playback and stores the source, drawable and view in remembered state. The onRelease lambda
 * later stops playback and clears those same references.
 */
package com.pelnorel.android.feature.common.ui

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.PreviewActivity
import androidx.compose.ui.viewinterop.AndroidView

/**
 * リソースのアニメーション画像を表示する。
 * プレビュー時は[painterResource]で静止画として表示する。
 */
@Composable
fun GifImageView(
    @RawRes @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
) {
    // onReleaseで解放するために保持する
    val source = remember { mutableStateOf<ImageDecoder.Source?>(null) }
    // Kept so release can stop playback; it stays null when decoding fails or yields a still
    // image.
    val drawable = remember { mutableStateOf<AnimatedImageDrawable?>(null) }
    val view = remember { mutableStateOf<ImageView?>(null) }
    // Counts as a preview when Compose inspection mode is on or when the lifecycle owner is the
    // tooling PreviewActivity.
    val isPreview = LocalInspectionMode.current || LocalLifecycleOwner.current is PreviewActivity

    if (isPreview) {
        Image(painter = painterResource(resId), contentDescription = "", modifier = modifier)
    } else {
        // Keyed on resId, so a changed id builds a new factory lambda.
        val gifView = remember(resId) {
            { context: Context ->
                try {
                    ImageDecoder.createSource(context.resources, resId).run {
                        // The as? cast gives null for a still image. The ImageView then gets a
                        // null drawable, and start is skipped.
                        val animatedDrawable = ImageDecoder.decodeDrawable(
                            this
                        ) as? AnimatedImageDrawable
                        val imageView = ImageView(context).apply {
                            setImageDrawable(animatedDrawable)
                        }
                        // Playback starts before the view is attached, so the first frame is
                        // already animating when shown.
                        animatedDrawable?.start()
                        source.value = this
                        drawable.value = animatedDrawable
                        view.value = imageView
                        imageView
                    }
                } catch (_: Exception) {
                    // Any decode error falls back to a blank View and leaves all three remembered
                    // values untouched.
                    View(context)
                }
            }
        }

        // Runs when AndroidView discards the view. Playback is stopped before the drawable is
        // detached so the drawable is not left running.
        val release = remember<(View) -> Unit> {
            {
                drawable.value?.stop()
                // Detaching the drawable drops the ImageView's hold on it before the references
                // are cleared.
                view.value?.setImageDrawable(null)
                view.value = null
                drawable.value = null
                source.value = null
            }
        }

        AndroidView(
            factory = gifView,
            modifier = modifier,
            onRelease = release
        )
    }
}
