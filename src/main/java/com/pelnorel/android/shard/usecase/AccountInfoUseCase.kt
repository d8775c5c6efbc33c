/*
 * Declares account details kept in mutable state flows, a suspend call that refreshes them, and a
 * call that creates a Pelnorel id as a Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.PelnorelId
import kotlinx.coroutines.flow.MutableStateFlow

interface AccountInfoUseCase {
    val canCreateFlow: MutableStateFlow<Boolean>
    suspend fun createPelnorelId(): Result<PelnorelId>
    val emailFlow: MutableStateFlow<String>
    suspend fun fetchAccountInfo()
    val hasEmailFlow: MutableStateFlow<Boolean>
    val pelnorelIdFlow: MutableStateFlow<String>
}
