/*
 * Implements GetLinkPreviewSettingUseCase and keeps the repository it is constructed with as a
 * private field.
 */
package com.pelnorel.android.domain.linkpreview

class GetLinkPreviewSettingUseCaseImpl(
  private val repository: LinkPreviewSettingRepository,
) : GetLinkPreviewSettingUseCase {
}
