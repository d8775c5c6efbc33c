/*
 * Memberless interface; getImageFileInfo is declared only on ImageFileServiceImpl.
 */
package com.pelnorel.android.domain.file.image

interface ImageFileService
