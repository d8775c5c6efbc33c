package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

/**
 * Declares no members; the repository casts it to its implementation to send invites.
 */
interface SimpleInvitationApiDataSource
