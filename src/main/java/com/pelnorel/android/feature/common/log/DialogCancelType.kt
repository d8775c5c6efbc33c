package com.pelnorel.android.feature.common.log

/**
 * How a dialog was cancelled, as the tracking events report it.
 */
enum class DialogCancelType(val value: String) {
    /** 「キャンセル」ボタンを押下した */
    BUTTON("button"),

    /** キャンセルボタン以外の操作でクローズされた */
    OTHER("other")
}
