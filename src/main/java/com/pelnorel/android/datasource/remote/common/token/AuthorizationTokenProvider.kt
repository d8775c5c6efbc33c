/*
 * Declares an interface with no members, so it adds no behaviour itself.
 */
package com.pelnorel.android.datasource.remote.common.token

interface AuthorizationTokenProvider
