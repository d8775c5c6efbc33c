/*
 * Declares a type with no members, which GetLinkPreviewSettingUseCaseImpl implements.
 */
package com.pelnorel.android.domain.linkpreview

interface GetLinkPreviewSettingUseCase {
}
