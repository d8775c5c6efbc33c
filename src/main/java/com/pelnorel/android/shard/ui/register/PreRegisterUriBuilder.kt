package com.pelnorel.android.shard.ui.register

/**
 * Marker type with no members; implementers gain no behaviour from it.
 */
interface PreRegisterUriBuilder
