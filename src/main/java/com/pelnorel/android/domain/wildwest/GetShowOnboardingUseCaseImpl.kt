package com.pelnorel.android.domain.wildwest

import com.pelnorel.android.repository.datasource.wildwest.WildWestRepositoryImpl

internal class GetShowOnboardingUseCaseImpl(
    internal val repository: WildWestRepository
) : GetShowOnboardingUseCase {
    // The repository must be a WildWestRepositoryImpl; the flag is read from its data source.
    override fun shouldOnboarding(): Boolean =
        (repository as WildWestRepositoryImpl).dataSource.shouldShowOnboarding()
}
