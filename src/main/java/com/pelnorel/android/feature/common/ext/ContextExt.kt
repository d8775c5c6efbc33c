/*
 * Shows toasts from any thread by posting a runnable to a Handler bound to the main looper.
 */
package com.pelnorel.android.feature.common.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.pelnorel.android.shard.ext.ToastTextRunnable
import toast.ToastRunnable

/**
 * Posts instead of running inline, so the toast appears once the main looper reaches it, even when
 * this is called off the main thread.
 */
fun Context.showToast(message: String, isFailed: Boolean) {
    Handler(Looper.getMainLooper()).post(
        ToastTextRunnable(
            this,
            message,
            isFailed
        )
    )
}

/**
 * Uses the same posting path, but passes a string resource id instead of literal text.
 */
fun Context.showNotice(isError: Boolean, @StringRes resId: Int) {
    Handler(Looper.getMainLooper()).post(
        ToastRunnable(
            this,
            isError,
            resId
        )
    )
}
