/*
 * A contact search ends in one of three states: matched users, an unregistered email, or none
 * found.
 */
package com.pelnorel.android.domain.contact.search

/**
 * コンタクト一覧に表示するものの状態
 */
sealed class SearchContactResult {
    data class SearchContactList(val users: List<ContactSearchUser>) : SearchContactResult()
    data class Unregistered(val emailAddress: String) : SearchContactResult()
    data object NotFound : SearchContactResult()
}
