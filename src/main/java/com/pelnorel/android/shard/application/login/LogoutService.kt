/*
 * Declares an interface with no members for a logout service.
 */
package com.pelnorel.android.shard.application.login

interface LogoutService
