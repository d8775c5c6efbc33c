/*
 * Declares only an empty class with no members, parameters or supertypes.
 */
package com.pelnorel.android.domain.usecase

class RefreshAccessTokenUseCaseImpl
