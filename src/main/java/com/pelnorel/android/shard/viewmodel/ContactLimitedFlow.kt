/*
 * Exposes a contact limit status flow as a cold Boolean flow, mapping each upstream value
 * one-to-one each time it is collected.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.contact.limitation.ContactLimitStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each upstream contact limit status is [ContactLimitStatus.LIMITED].
 */
internal class ContactLimitedFlow(private val upstream: Flow<ContactLimitStatus>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Duplicates pass through unfiltered; every other status yields false.
        upstream.collect { collector.emit(it == ContactLimitStatus.LIMITED) }
    }
}
