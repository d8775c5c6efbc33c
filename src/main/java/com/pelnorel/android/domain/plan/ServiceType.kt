package com.pelnorel.android.domain.plan

/**
 * The service a plan belongs to; only the Kcw plan reports Kcw.
 */
enum class ServiceType {
    Ecw,
    Kcw,
}
