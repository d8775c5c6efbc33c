package com.pelnorel.android.shard.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject

interface AccountInfoUseCase {
    val canCreateFlow: MutableStateFlow<Boolean>
    suspend fun createPelnorelId(): Result<JsonObject>
    val emailFlow: MutableStateFlow<String>
    suspend fun fetchAccountInfo()
    val hasEmailFlow: MutableStateFlow<Boolean>
    val pelnorelIdFlow: MutableStateFlow<String>
}
