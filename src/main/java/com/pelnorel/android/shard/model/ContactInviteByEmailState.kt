/*
 * Parcelable state that pairs an invitation status with an email address. The status is written
 * first and the email second, and reading must follow that same order. Each singleton status
 * writes a single marker int, and its creator reads and discards it before returning the object
 * itself. Success instead writes its InviteContactResult. withStatus produces a copy that changes
 * only the status.
 */
package com.pelnorel.android.shard.model

import android.os.Parcel
import android.os.Parcelable
import com.pelnorel.android.domain.contact.invite.InviteContactResult

/**
 * [InvitationStatus] で現在の状態を持つ。
 * [InvitationStatus.Success] 成功時の処理、[InvitationStatus.Failure]失敗時の処理
 */
data class ContactInviteByEmailState(
    val invitationStatus: InvitationStatus,
    val emailAddress: String,
) : Parcelable {

    /**
     * createFromParcel reads in the order writeToParcel writes: status, then email. A null in
     * either slot throws through the !! operator.
     */
    companion object : Parcelable.Creator<ContactInviteByEmailState> {
        /**
         * For example, withStatus(state, Sending) returns a copy with the email unchanged and the
         * status set to Sending.
         */
        fun withStatus(
            other: ContactInviteByEmailState,
            invitationStatus: InvitationStatus
        ) = other.copy(invitationStatus = invitationStatus)

        override fun createFromParcel(parcel: Parcel): ContactInviteByEmailState {
            return ContactInviteByEmailState(
                parcel.readParcelable(ContactInviteByEmailState::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactInviteByEmailState?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // writeParcelable records the status's class name before its data, and readParcelable uses
        // that name to find the concrete class's CREATOR.
        parcel.writeParcelable(
            invitationStatus,
            flags
        )
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable reflection looks up a static CREATOR on the concrete class, so each variant
     * declares its own.
     */
    sealed class InvitationStatus : Parcelable {
        data object Initialized :
            InvitationStatus() {
            @JvmField
            val CREATOR: Parcelable.Creator<Initialized> =
                object : Parcelable.Creator<Initialized> {
                    override fun createFromParcel(parcel: Parcel): Initialized {
                        // Consumes the marker int from the base writeToParcel so that the email
                        // string read next starts at the right position.
                        parcel.readInt()
                        return Initialized
                    }

                    override fun newArray(size: Int): Array<Initialized?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data object Valid :
            InvitationStatus() {
            @JvmField
            val CREATOR: Parcelable.Creator<Valid> =
                object : Parcelable.Creator<Valid> {
                    override fun createFromParcel(parcel: Parcel): Valid {
                        // Same marker discard as Initialized; the singleton is returned so
                        // identity survives the round trip.
                        parcel.readInt()
                        return Valid
                    }

                    override fun newArray(size: Int): Array<Valid?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data object Invalid :
            InvitationStatus() {
            @JvmField
            val CREATOR: Parcelable.Creator<Invalid> =
                object : Parcelable.Creator<Invalid> {
                    override fun createFromParcel(parcel: Parcel): Invalid {
                        parcel.readInt()
                        return Invalid
                    }

                    override fun newArray(size: Int): Array<Invalid?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data object Sending :
            InvitationStatus() {
            @JvmField
            val CREATOR: Parcelable.Creator<Sending> =
                object : Parcelable.Creator<Sending> {
                    override fun createFromParcel(parcel: Parcel): Sending {
                        parcel.readInt()
                        return Sending
                    }

                    override fun newArray(size: Int): Array<Sending?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data class Success(
            val result: InviteContactResult
        ) : InvitationStatus() {
            /**
             * Naming the companion CREATOR makes Kotlin keep its instance in a static field called
             * CREATOR on Success.
             */
            companion object CREATOR : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    // No marker int comes first, because Success overrides writeToParcel.
                    return Success(parcel.readParcelable(Success::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Success?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Only the result is written; the base class's marker int is skipped.
                parcel.writeParcelable(
                    result,
                    flags
                )
            }

            override fun describeContents(): Int = 0
        }

        data object Failure :
            InvitationStatus() {
            @JvmField
            val CREATOR: Parcelable.Creator<Failure> =
                object : Parcelable.Creator<Failure> {
                    override fun createFromParcel(parcel: Parcel): Failure {
                        // Same marker discard as the other singleton statuses.
                        parcel.readInt()
                        return Failure
                    }

                    override fun newArray(size: Int): Array<Failure?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The constant 1 carries no data. For example, Sending writes 1, and Sending's creator
            // reads it back and returns Sending.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }
}
