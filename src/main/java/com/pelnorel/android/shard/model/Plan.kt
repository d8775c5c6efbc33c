/*
 * Pairs each plan with the code used to look it up and a provider name.
 */
package com.pelnorel.android.shard.model

enum class Plan(val code: String, val provider: String) {
    FREE("free", "Pelnorel"),
    PERSONAL("personal", "Pelnorel"),
    BUSINESS("business", "Pelnorel"),
    ENTERPRISE("enterprise", "Pelnorel"),
    KCW("kcw_business", "KDDI Pelnorel");

    companion object {
        @JvmStatic
        fun fromCode(value: String) = values().firstOrNull { it.code == value } ?: throw IllegalArgumentException("No such enum object for the type: $value")
    }
}
