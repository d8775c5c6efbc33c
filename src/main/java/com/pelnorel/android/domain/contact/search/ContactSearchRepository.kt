package com.pelnorel.android.domain.contact.search

/**
 * コンタクト検索 Repository
 */
interface ContactSearchRepository {
}
