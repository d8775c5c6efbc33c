/*
 * Holds the subscription id string for a call push subscription.
 */
package com.pelnorel.android.domain.model

data class CreateCallPushSubscription(val subscriptionId: String)
