/*
 * Declares an interface with no members for login process state.
 */
package com.pelnorel.android.shard.application.login

interface LoginProcessStateHolder
