/*
 * Exposes the application-wide OkHttp Authenticator binding, through getAuthenticator, to classes
 * that Hilt cannot inject.
 */
package com.pelnorel.android.shard.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Authenticator

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthenticatorEntryPoint {
    fun getAuthenticator(): Authenticator
}
