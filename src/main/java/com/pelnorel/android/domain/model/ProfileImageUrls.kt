/*
 * Pairs an avatar image URL with a cover image URL.
 */
package com.pelnorel.android.domain.model

data class ProfileImageUrls(val avatarUrl: String, val coverUrl: String)
