/*
 * Computes a Rect the size of the window space left after system insets, with its origin always at
 * 0,0. Before Android R it uses the default display's metrics as they are. From R on, it subtracts
 * the larger of the navigation-bar and display-cutout safe insets on each side from the current
 * window bounds.
 */
package com.pelnorel.android.shard.ext

import android.graphics.Insets
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

fun WindowManager.getAvailableBounds(): Rect {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // Older APIs have no currentWindowMetrics, so the deprecated display metrics give the size
        // with no insets removed.
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        defaultDisplay.getMetrics(metrics)
        Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    } else {
        val metrics = currentWindowMetrics
        // Navigation bar insets.
        var insets = metrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())

        // Display cutout safe insets, merged with the navigation bar insets.
        val displayCutout =
            metrics.windowInsets.displayCutout

        displayCutout?.let {
            // Insets.max takes the larger value on each side separately: a navigation bar of
            // (0,0,0,48) and a cutout of (0,80,0,0) give (0,80,0,48).
            insets = Insets.max(
                insets,
                Insets.of(
                    it.safeInsetLeft,
                    it.safeInsetTop,
                    it.safeInsetRight,
                    it.safeInsetBottom
                )
            )
        }

        val bounds: Rect = metrics.bounds
        // With 1080x2400 bounds and the insets above, the result is Rect(0, 0, 1080, 2272).
        Rect(
            0,
            0,
            bounds.width() - (insets.left + insets.right),
            bounds.height() - (insets.bottom + insets.top)
        )
    }
}
