/*
 * Empty interface; the fetch method exists only on the implementation.
 */
package com.pelnorel.android.domain.usecase

interface GetMultipleRoomsUseCase
