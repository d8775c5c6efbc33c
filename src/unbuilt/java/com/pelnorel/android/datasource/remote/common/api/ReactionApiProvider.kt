package com.pelnorel.android.datasource.remote.common.api

/**
 * Declares no members; the data source casts it back to ReactionApiProviderImpl.
 */
interface ReactionApiProvider
