package com.pelnorel.android.domain.contact

/**
 * Declares no members, so implementations need provide nothing.
 */
interface GetContactConnectTypeUseCase
