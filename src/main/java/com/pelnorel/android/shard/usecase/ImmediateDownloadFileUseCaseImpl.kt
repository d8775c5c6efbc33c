/*
 * Exposes a FileRepository module-internally behind the empty immediate-download interface;
 * defines no behaviour.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.FileRepository

class ImmediateDownloadFileUseCaseImpl(
        internal val fileRepository: FileRepository
) : ImmediateDownloadFileUseCase
