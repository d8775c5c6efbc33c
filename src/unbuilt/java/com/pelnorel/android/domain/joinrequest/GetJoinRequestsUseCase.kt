package com.pelnorel.android.domain.joinrequest

/**
 * Declares no members; execute is reachable only through the implementation.
 */
interface GetJoinRequestsUseCase
