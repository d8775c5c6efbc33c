/*
 * Declares a member-less interface that BoundaryProviderImpl implements.
 */
package com.pelnorel.android.shard.domainservice

interface BoundaryProvider
