package com.pelnorel.android.shard.application.login

/**
 * Declares no members; LoginServiceImpl adds the suspending account switch.
 */
interface LoginService
