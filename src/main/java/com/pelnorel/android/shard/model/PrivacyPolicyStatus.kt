/*
 * Holds two strings, latestPrivacyPolicyVersion and confirmedPrivacyPolicy, with data-class
 * equality and copy.
 */
package com.pelnorel.android.shard.model

data class PrivacyPolicyStatus(val latestPrivacyPolicyVersion: String, val confirmedPrivacyPolicy: String)
