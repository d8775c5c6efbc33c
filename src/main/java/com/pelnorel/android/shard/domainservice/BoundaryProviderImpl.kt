/*
 * Implements BoundaryProvider with an empty body that adds no behavior.
 */
package com.pelnorel.android.shard.domainservice

class BoundaryProviderImpl : BoundaryProvider
