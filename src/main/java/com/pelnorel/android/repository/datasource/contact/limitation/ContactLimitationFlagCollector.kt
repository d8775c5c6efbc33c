package com.pelnorel.android.repository.datasource.contact.limitation

import kotlinx.coroutines.flow.FlowCollector

class ContactLimitationFlagCollector(
    private val collector: FlowCollector<Boolean>,
    private val repository: ContactLimitationFlagRepositoryImpl,
) : FlowCollector<Int?> {
    // A missing or negative value means contacts are not limited.
    override suspend fun emit(value: Int?) {
        // For example, null becomes -1 and emits false, while 0 emits true.
        collector.emit((value ?: -1) >= 0)
    }
}
