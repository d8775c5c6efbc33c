package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.databinding.LoginErrorBinding
import listener.LoginErrorClickListener

internal suspend fun LoginActivity.initializeEvent(message: String)
{
    val errorBinding = LoginErrorBinding.inflate(inflater, null, false)
    errorBinding.messageText.text = message
    errorBinding.helpText.setOnClickListener(LoginErrorClickListener(this, 0))
    // Drops any earlier error view before the new one is added.
    removeLoginErrorView()
    // Inserted as the container's second child and tagged "loginError".
    binding.errorContainer.addView(errorBinding.root.also { root -> root.tag = "loginError" }, 1)
    binding.emailEditText.clearFocus()
    binding.passwordEditText.clearFocus()

    // 画面の一番上までスクロールする
    binding.scrollView.scrollTo(0, 0)
}
