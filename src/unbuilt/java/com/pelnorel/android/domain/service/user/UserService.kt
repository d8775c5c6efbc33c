package com.pelnorel.android.domain.service.user

/**
 * Declares no members, so code typed as UserService can call nothing on it.
 */
interface UserService
