/*
 * Declares no members, so it serves only as a type to depend on.
 */
package com.pelnorel.android.domain.repository

interface AccessTokenRepository
