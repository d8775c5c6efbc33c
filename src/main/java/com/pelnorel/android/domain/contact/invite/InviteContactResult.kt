/*
 * Bundles the outcome of a contact invite, sorting addresses into nine per-outcome lists plus an
 * optional own address. It implements Parcelable by hand so it can pass through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on the layout: nine string lists followed
 * by one nullable string.
 */
package com.pelnorel.android.domain.contact.invite

import android.os.Parcel
import android.os.Parcelable

data class InviteContactResult(
    val sentInvitationsEmailAddresses: ArrayList<String>,
    val sentContactResultsEmailAddresses: ArrayList<String>,
    val unreachableEmailAddresses: ArrayList<String>,
    val alreadyRequestedEmailAddresses: ArrayList<String>,
    val alreadyConnectedEmailAddresses: ArrayList<String>,
    val requestAlreadyReceivedEmailAddresses: ArrayList<String>,
    val establishedEmailAddresses: ArrayList<String>,
    val notAllowedConnectingEmailAddresses: ArrayList<String>,
    val contactRequestLimitExceededEmailAddresses: ArrayList<String>,
    val yourEmailAddress: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes fields in constructor order; createFromParcel reads them back by position, so
        // adding or reordering a field needs the same change on both sides.
        parcel.writeStringList(sentInvitationsEmailAddresses)
        parcel.writeStringList(sentContactResultsEmailAddresses)
        parcel.writeStringList(unreachableEmailAddresses)
        parcel.writeStringList(alreadyRequestedEmailAddresses)
        parcel.writeStringList(alreadyConnectedEmailAddresses)
        parcel.writeStringList(requestAlreadyReceivedEmailAddresses)
        parcel.writeStringList(establishedEmailAddresses)
        parcel.writeStringList(notAllowedConnectingEmailAddresses)
        parcel.writeStringList(contactRequestLimitExceededEmailAddresses)
        // writeString accepts null, so a missing own address round-trips as null.
        parcel.writeString(yourEmailAddress)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteContactResult> {
        override fun createFromParcel(parcel: Parcel): InviteContactResult {
            // Each createStringArrayList call consumes the next list written above, in the same
            // order; the final readString restores yourEmailAddress.
            return InviteContactResult(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<InviteContactResult?> {
            // Gives the platform an array of this type whose slots all start null.
            return arrayOfNulls(size)
        }
    }
}
