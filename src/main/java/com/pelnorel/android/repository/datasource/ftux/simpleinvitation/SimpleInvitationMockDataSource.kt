/*
 * Declares an interface without members, injected into the invitation repository.
 */
package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

interface SimpleInvitationMockDataSource
