package com.pelnorel.android.datasource.remote.common.useragent

/**
 * Declares no members, so this type alone exposes no callable API.
 */
interface UserAgentProvider
