package com.pelnorel.android.domain.ftux

/**
 * Keeps an FtuxSettingRepository but defines no members of its own.
 */
class ShowTopPageUseCaseImpl(private val ftuxSettingRepository: FtuxSettingRepository) : ShowTopPageUseCase
