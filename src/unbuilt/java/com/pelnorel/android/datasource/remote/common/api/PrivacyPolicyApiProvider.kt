package com.pelnorel.android.datasource.remote.common.api

/**
 * Declares no members, so this type alone exposes no callable API.
 */
interface PrivacyPolicyApiProvider
