package com.pelnorel.android.domain.account

/**
 * AccountServiceのインターフェース定義
 */
interface AccountService
