/*
 * Marker interface with no members, declared in the fragment package.
 */
package com.pelnorel.android.shard.fragment

interface SearchContactListener
