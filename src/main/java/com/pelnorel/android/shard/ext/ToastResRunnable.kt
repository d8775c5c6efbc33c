/*
 * Runnable that shows messageRes as a short toast when it runs.
 */
package com.pelnorel.android.shard.ext

import android.content.Context
import android.widget.Toast

class ToastResRunnable(val context: Context, val messageRes: Int) : Runnable {
  override fun run() {
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
  }
}
