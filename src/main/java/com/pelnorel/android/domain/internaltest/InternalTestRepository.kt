/*
 * An empty repository interface, which the target check casts to its concrete implementation.
 */
package com.pelnorel.android.domain.internaltest

interface InternalTestRepository
