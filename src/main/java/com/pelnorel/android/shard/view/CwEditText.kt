/*
 * Edit text that tells one optional listener when the back key is released, before the IME handles
 * it. The key event still goes to the default handling.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CwEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, 0) {

    // 設定しないと使わないリスナーを用意
    private var onKeyPreImeListener: OnKeyPreImeListener? = null

    // 戻るキーが離されたときにリスナーへ通知する
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            onKeyPreImeListener?.onKeyPreIme()
        }
        // The result is always the superclass's, so the listener cannot consume the back key.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnKeyPreImeListener(listener: OnKeyPreImeListener) {
        // This replaces any earlier listener. Because the parameter is non-null, a listener cannot
        // be cleared once it is set.
        onKeyPreImeListener = listener
    }

    // 独自のリスナーを用意
    interface OnKeyPreImeListener {
        fun onKeyPreIme()
    }
}
