/*
 * Declares the WildWest repository contract that the use cases hold; it has no members.
 */
package com.pelnorel.android.domain.wildwest

interface WildWestRepository {
}
