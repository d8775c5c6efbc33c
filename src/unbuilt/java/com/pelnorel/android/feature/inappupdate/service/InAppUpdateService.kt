package com.pelnorel.android.feature.inappupdate.service

/**
 * Marker interface with no members; checkForUpdate and startUpdate exist only on
 * InAppUpdateServiceImpl.
 */
interface InAppUpdateService
