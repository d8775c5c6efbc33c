/*
 * Supplies a static provider function that returns the given implementation typed as its use-case
 * interface. The function is declared in the companion object.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.IsDisplayPlayStoreReviewUseCase
import com.pelnorel.android.domain.usecase.IsDisplayPlayStoreReviewUseCaseImpl
import dagger.internal.Provider

abstract class UseCaseModule_ProvideIsDisplayPlayStoreReviewUseCaseFactory : Provider<Any> {

    companion object {

        @JvmStatic
        fun provideIsDisplayPlayStoreReviewUseCase(
            impl: IsDisplayPlayStoreReviewUseCaseImpl
        ): IsDisplayPlayStoreReviewUseCase {
            // The binding hands out the implementation as its interface.
            return impl
        }
    }
}
