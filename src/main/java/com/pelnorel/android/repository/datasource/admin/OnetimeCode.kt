/*
 * Data-source one-time code, which the repository copies into the domain OnetimeCode.
 */
package com.pelnorel.android.repository.datasource.admin

data class OnetimeCode(val value: String)
