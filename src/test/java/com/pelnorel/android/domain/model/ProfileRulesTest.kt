/*
 * Checks Profile's Parcelable round trip and its rules for editability and for parsing scopes.
 * Robolectric supplies a working android.os.Parcel. roundTrip writes a profile, rewinds the parcel
 * and reads a new Profile back through CREATOR.
 */
package com.pelnorel.android.domain.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    /**
     * Writing leaves the data position at the end, so setDataPosition(0) is needed before reading.
     * recycle sits in finally so the parcel is released even if the read throws.
     */
    private fun roundTrip(profile: Profile): Profile {
        val parcel = Parcel.obtain()
        try {
            profile.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Profile.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun parcelRoundTripKeepsFieldsScopesAndNullUneditableItems() {
        val profile = Profile().apply {
            name = "Ann"
            allowSearch = true
            organizationName = "Org"
            commonOrganizationName = "Common Org"
            organizationType = Profile.OrganizationType.COMMON
            emailScope = Profile.Scope.PUBLIC
            telMobile = "090"
            coverScope = Profile.Scope.PUBLIC
        }

        val read = roundTrip(profile)

        // The profiles are compared through toString, so only fields that toString prints are
        // covered.
        assertEquals(profile.toString(), read.toString())
        // An unset uneditableItems list stays null after the round trip, and with it null
        // "orgname" is still editable.
        assertNull(read.uneditableItems)
        assertTrue(read.isEditable("orgname"))
    }

    @Test
    fun isEditableMatchesUneditableItemsExactly() {
        val read = roundTrip(Profile().apply { uneditableItems = listOf("orgname") })

        // Matching is exact: listing "orgname" blocks only that string, and a different case or a
        // longer name stays editable.
        assertFalse(read.isEditable("orgname"))
        assertTrue(read.isEditable("Orgname"))
        assertTrue(read.isEditable("orgname_priv"))
    }

    /**
     * fromValue throws IllegalStateException for "Public", so a scope value must match its case
     * exactly.
     */
    @Test(expected = IllegalStateException::class)
    fun scopeFromValueRejectsAnotherCase() {
        Profile.Scope.fromValue("Public")
    }
}
