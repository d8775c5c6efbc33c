/*
 * Declares an empty marker type for migrating old tokens.
 */
package com.pelnorel.android.domain.usecase

interface MigrateOldTokensUseCase
