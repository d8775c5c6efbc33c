/*
 * Declares an empty class with no members, providers or bindings.
 */
package com.pelnorel.android.feature.contact.invite.di

class InviteContactResultMessageBuilderModule
