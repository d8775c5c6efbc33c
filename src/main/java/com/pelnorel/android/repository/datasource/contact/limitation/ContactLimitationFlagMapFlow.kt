/*
 * Adapts a flow of nullable stored limits into a flow of limited flags by wrapping each downstream
 * collector, so each upstream value is converted as it arrives.
 */
package com.pelnorel.android.repository.datasource.contact.limitation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactLimitationFlagMapFlow(
    private val upstream: Flow<Int?>,
    private val repository: ContactLimitationFlagRepositoryImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold: upstream starts only when this is collected, and starts again for each
        // new collector.
        upstream.collect(ContactLimitationFlagCollector(collector, repository))
    }
}
