/*
 * Carries an authorization error as a parcelable Error with a message, an optional reason and an
 * argument Bundle; a nested event class wraps one instance.
 */
package com.pelnorel.android.datasource.remote.error

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 認可のエラー。
 * エラー原因を此処に格納する。
 */
@Parcelize
class CwAuthorizeError(
    override val message: String,
    val reason: String = "",
    val arguments: Bundle = Bundle()
) : Error(message),
    Parcelable {

    companion object

    class CwAuthorizeErrorEvent(val error: CwAuthorizeError)
}
