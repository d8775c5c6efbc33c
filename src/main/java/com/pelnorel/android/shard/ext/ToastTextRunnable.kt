/*
 * Runnable that shows message as a toast when it runs.
 */
package com.pelnorel.android.shard.ext

import android.content.Context
import android.widget.Toast

class ToastTextRunnable(val context: Context, val message: String, val longDuration: Boolean) : Runnable {
  override fun run() {
    // longDuration picks LENGTH_LONG; otherwise the toast uses LENGTH_SHORT.
    Toast.makeText(context, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
  }
}
