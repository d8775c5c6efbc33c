/*
 * Shows a login error by inflating a LoginErrorBinding with the message and adding it to
 * formLayout, tagged "loginError", after removeLoginError runs; it then clears focus from both
 * input fields.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.databinding.LoginErrorBinding
import listener.LoginErrorClickListener

internal suspend fun LoginActivity.showLoginErrorMessage(message: String)
{
    val errorBinding = LoginErrorBinding.inflate(inflater, null, false)
    errorBinding.messageText.text = message
    errorBinding.helpText.setOnClickListener(LoginErrorClickListener(this, 0))
    removeLoginError()
    // Index 1 makes the error view the second child of formLayout.
    binding.formLayout.addView(errorBinding.root.also { root -> root.tag = "loginError" }, 1)
    binding.email.clearFocus()
    binding.password.clearFocus()

    // 画面の一番上までスクロールする
    binding.loginScroll.scrollTo(0, 0)
}
