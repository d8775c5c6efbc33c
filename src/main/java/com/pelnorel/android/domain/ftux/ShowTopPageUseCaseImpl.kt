/*
 * Implements the empty contract with an FtuxSettingRepository as its only state.
 */
package com.pelnorel.android.domain.ftux

class ShowTopPageUseCaseImpl(internal val ftuxSettingRepository: FtuxSettingRepository) : ShowTopPageUseCase
