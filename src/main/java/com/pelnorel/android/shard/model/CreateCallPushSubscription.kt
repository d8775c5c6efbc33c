/*
 * Carries a single subscription identifier as an immutable value with data-class equality.
 */
package com.pelnorel.android.shard.model

data class CreateCallPushSubscription(
    val subscriptionId: String
)
