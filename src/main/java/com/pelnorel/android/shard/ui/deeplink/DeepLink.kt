/*
 * Defines the deep link destinations as a sealed Parcelable hierarchy and turns a VIEW intent into
 * one of them. parse reads the intent's action and data URI, runs the DeepLinkParser matchers in a
 * fixed order, and wraps the first match in the matching DeepLink case, falling back to
 * Unsupported. Each case has its own Parcelable.Creator, exposed as a @JvmField CREATOR so the
 * Android framework can rebuild it from a Parcel. Each Creator reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.pelnorel.android.shard.ui.deeplink

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents deep links that the app can open.
 *
 * @see DeepLinkParser
 */
sealed interface DeepLink : Parcelable {

    /**
     * Link to a group chat room, identified only by its numeric room id.
     */
    data class Room(val roomId: Long) : DeepLink {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Room> = Creator()
        }

        class Creator : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room {
                return Room(roomId = parcel.readLong())
            }

            override fun newArray(size: Int): Array<Room?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(roomId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Message(val roomId: Long, val chatId: String) : DeepLink {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Message> = Creator()
        }

        class Creator : Parcelable.Creator<Message> {
            /**
             * readString()!! throws if the parcel holds a null string where chatId is expected.
             */
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(
                    roomId = parcel.readLong(),
                    chatId = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes roomId before chatId, and createFromParcel reads them back in that same order, so
         * swapping either side would misread the parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(roomId)
            out.writeString(chatId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Invitation(val linkCode: String) : DeepLink {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Invitation> = Creator()
        }

        class Creator : Parcelable.Creator<Invitation> {
            override fun createFromParcel(parcel: Parcel): Invitation {
                return Invitation(linkCode = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Invitation?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(linkCode)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Marker for links that carry a pelnorelId.
     */
    sealed interface HasPelnorelId {
        /**
         * Lets callers read the id from any link kind that carries one without matching on the
         * concrete case; Profile implements it here.
         */
        val pelnorelId: String
    }

    data class Profile(override val pelnorelId: String) : DeepLink, HasPelnorelId {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> = Creator()
        }

        class Creator : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(pelnorelId = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pelnorelId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data object MobileLaunch : DeepLink {

        @JvmField
        val CREATOR: Parcelable.Creator<MobileLaunch> = Creator()

        class Creator : Parcelable.Creator<MobileLaunch> {
            override fun createFromParcel(parcel: Parcel): MobileLaunch {
                // The value is discarded; reading it keeps this Creator consuming exactly the one
                // int that writeToParcel writes.
                parcel.readInt()
                return MobileLaunch
            }

            override fun newArray(size: Int): Array<MobileLaunch?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int, since the object has no fields, paired with the read in
            // createFromParcel.
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Result for intents that are not VIEW intents, carry no URI, or match no known link form.
     */
    object Unsupported : DeepLink {

        @JvmField
        val CREATOR: Parcelable.Creator<Unsupported> = Creator()

        class Creator : Parcelable.Creator<Unsupported> {
            override fun createFromParcel(parcel: Parcel): Unsupported {
                parcel.readInt()
                return Unsupported
            }

            override fun newArray(size: Int): Array<Unsupported?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object {
        /**
         * Maps the URI of a VIEW intent to the first deep link kind it matches.
         */
        fun parse(intent: Intent): DeepLink {
            // A missing action, a non-VIEW action or a missing URI each ends parsing early as
            // Unsupported.
            val action = intent.action ?: return Unsupported
            if (action != Intent.ACTION_VIEW) return Unsupported
            val uri = intent.data ?: return Unsupported
            val uriString = uri.toString()

            val roomMatched = DeepLinkParser.GroupChat(linkString = uriString)
            if (roomMatched is DeepLinkParser.GroupChat.Matched) {
                return Room(roomId = roomMatched.roomId)
            }

            val messageMatched = DeepLinkParser.GroupChatMessage(linkString = uriString)
            if (messageMatched is DeepLinkParser.GroupChatMessage.Matched) {
                return Message(
                    roomId = messageMatched.roomId,
                    chatId = messageMatched.chatId
                )
            }

            val invitationMatched = DeepLinkParser.GroupChatInvitation(linkString = uriString)
            if (invitationMatched is DeepLinkParser.GroupChatInvitation.Matched) {
                return Invitation(linkCode = invitationMatched.linkCode)
            }

            val profileMatched = DeepLinkParser.Profile(linkString = uriString)
            if (profileMatched is DeepLinkParser.Profile.Matched) {
                return Profile(pelnorelId = profileMatched.pelnorelId)
            }

            if (DeepLinkParser.MobileLaunch(linkString = uriString) is DeepLinkParser.MobileLaunch.Matched) {
                return MobileLaunch
            }

            // Reached when none of the five matchers matches the URI string.
            return Unsupported
        }
    }
}
