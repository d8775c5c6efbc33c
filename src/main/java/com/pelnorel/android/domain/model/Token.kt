/*
 * Declares a serializable sealed base type with no members of its own.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class Token
