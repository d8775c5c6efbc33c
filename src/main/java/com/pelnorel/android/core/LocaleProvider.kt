package com.pelnorel.android.core

/**
 * Declares no members, so implementing it requires no code.
 */
interface LocaleProvider {

}
