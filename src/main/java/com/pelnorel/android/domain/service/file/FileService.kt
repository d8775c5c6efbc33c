/*
 * Marker interface with no members, implemented by FileServiceImpl.
 */
package com.pelnorel.android.domain.service.file

interface FileService
