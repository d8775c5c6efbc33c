/*
 * Declares the maintenance check as a type with no members; the check itself lives only in the
 * implementation.
 */
package com.pelnorel.android.domain.usecase

interface CheckMaintenanceUseCase
