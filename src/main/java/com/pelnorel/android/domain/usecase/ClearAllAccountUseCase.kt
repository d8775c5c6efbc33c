/*
 * Declares the clear-all-accounts use case as a type with no members.
 */
package com.pelnorel.android.domain.usecase

interface ClearAllAccountUseCase
