package com.pelnorel.android.domain.model

import android.os.Parcel
import android.os.Parcelable

class Profile() : Parcelable {

    /**
     * Scope goes into a parcel by constant name, not by value; fromValue looks up the value string
     * instead.
     */
    enum class Scope(val value: String) : Parcelable {
        CONTACT("contact"),
        PUBLIC("public");

        override fun describeContents(): Int = 0

        /**
         * Written as the constant name, e.g. "CONTACT" rather than "contact", so CREATOR must read
         * it back with valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(name)
            }
        }

        companion object {
            /**
             * Matches the lowercase value exactly, e.g. "public" gives PUBLIC; any other string,
             * including "Public", throws IllegalStateException.
             */
            fun fromValue(value: String): Scope {
                values().forEach {
                    if (it.value == value) return it
                }
                throw IllegalStateException("Invalid value")
            }

            /** Like fromValue, but an unknown or missing value gives CONTACT. */
            fun findOrDefault(value: String?): Scope = values().firstOrNull { it.value == value } ?: CONTACT

            @JvmField
            val CREATOR: Parcelable.Creator<Scope> = object : Parcelable.Creator<Scope> {
                // A null read is replaced before valueOf, which then throws
                // IllegalArgumentException because no constant has that name.
                override fun createFromParcel(source: Parcel): Scope = valueOf(source.readString() ?: "")

                override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
            }
        }
    }

    enum class OrganizationType(val label: String) : Parcelable {
        COMMON("common"),
        INDIVIDUAL("individual");

        override fun describeContents(): Int = 0

        /**
         * Uses the same name-based format as Scope; label is never written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrganizationType> = object : Parcelable.Creator<OrganizationType> {
                override fun createFromParcel(source: Parcel): OrganizationType = valueOf(source.readString() ?: "")

                override fun newArray(size: Int): Array<OrganizationType?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * These defaults give the no-arg constructor a complete object: every visibility field starts
     * at CONTACT and organizationType at INDIVIDUAL.
     */
    var name: String = ""
    var pelnorelId: String = ""
    var allowSearch: Boolean = false
    var introduction: String = ""
    var introductionPriv: Scope = Scope.CONTACT
    var facebook: String = ""
    var facebookPriv: Scope = Scope.CONTACT
    var twitter: String = ""
    var twitterPriv: Scope = Scope.CONTACT
    var skype: String = ""
    var skypePriv: Scope = Scope.CONTACT
    var organization: String = ""
    var organizationCommon: String = ""
    var organizationPriv: Scope = Scope.CONTACT
    var organizationType: OrganizationType = OrganizationType.INDIVIDUAL
    var department: String = ""
    var departmentPriv: Scope = Scope.CONTACT
    var title: String = ""
    var titlePriv: Scope = Scope.CONTACT
    var address: String = ""
    var addressPriv: Scope = Scope.CONTACT
    var url: String = ""
    var urlPriv: Scope = Scope.CONTACT
    var email: String = ""
    var emailPriv: Scope = Scope.CONTACT
    var telOrganization: String = ""
    var telOrganizationPriv: Scope = Scope.CONTACT
    var telExtension: String = ""
    var telExtensionPriv: Scope = Scope.CONTACT
    var telMobile: String = ""
    var telMobilePriv: Scope = Scope.CONTACT
    var avatarPriv: Scope = Scope.CONTACT
    var coverPriv: Scope = Scope.CONTACT

    /**
     * Null means no field is hidden, and isFieldVisible relies on that.
     */
    var hiddenFields: List<String>? = null

    /** The scope names the gateway client and the profile screens use for the *Priv fields. */
    var introductionScope: Scope by this::introductionPriv
    var facebookScope: Scope by this::facebookPriv
    var twitterScope: Scope by this::twitterPriv
    var skypeScope: Scope by this::skypePriv
    var organizationNameScope: Scope by this::organizationPriv
    var departmentScope: Scope by this::departmentPriv
    var titleScope: Scope by this::titlePriv
    var addressScope: Scope by this::addressPriv
    var urlScope: Scope by this::urlPriv
    var emailScope: Scope by this::emailPriv
    var telOrganizationScope: Scope by this::telOrganizationPriv
    var telExtensionScope: Scope by this::telExtensionPriv
    var telMobileScope: Scope by this::telMobilePriv
    var avatarScope: Scope by this::avatarPriv
    var coverScope: Scope by this::coverPriv

    /**
     * Compares fieldName exactly against the entries, e.g. with ["email"] the field "email" is
     * hidden and "Email" stays visible.
     */
    fun isFieldVisible(fieldName: String): Boolean {
        return hiddenFields == null || !hiddenFields!!.contains(fieldName)
    }

    /**
     * Delegates to the no-arg constructor and then overwrites every default, so no property keeps
     * its initial value.
     */
    constructor(
        name: String,
        pelnorelId: String,
        allowSearch: Boolean,
        introduction: String,
        introductionPriv: Scope,
        facebook: String,
        facebookPriv: Scope,
        twitter: String,
        twitterPriv: Scope,
        skype: String,
        skypePriv: Scope,
        organization: String,
        organizationCommon: String,
        organizationPriv: Scope,
        organizationType: OrganizationType,
        department: String,
        departmentPriv: Scope,
        title: String,
        titlePriv: Scope,
        address: String,
        addressPriv: Scope,
        url: String,
        urlPriv: Scope,
        email: String,
        emailPriv: Scope,
        telOrganization: String,
        telOrganizationPriv: Scope,
        telExtension: String,
        telExtensionPriv: Scope,
        telMobile: String,
        telMobilePriv: Scope,
        avatarPriv: Scope,
        coverPriv: Scope,
        hiddenFields: List<String>?
    ) : this() {
        this.name = name
        this.pelnorelId = pelnorelId
        this.allowSearch = allowSearch
        this.introduction = introduction
        this.introductionPriv = introductionPriv
        this.facebook = facebook
        this.facebookPriv = facebookPriv
        this.twitter = twitter
        this.twitterPriv = twitterPriv
        this.skype = skype
        this.skypePriv = skypePriv
        this.organization = organization
        this.organizationCommon = organizationCommon
        this.organizationPriv = organizationPriv
        this.organizationType = organizationType
        this.department = department
        this.departmentPriv = departmentPriv
        this.title = title
        this.titlePriv = titlePriv
        this.address = address
        this.addressPriv = addressPriv
        this.url = url
        this.urlPriv = urlPriv
        this.email = email
        this.emailPriv = emailPriv
        this.telOrganization = telOrganization
        this.telOrganizationPriv = telOrganizationPriv
        this.telExtension = telExtension
        this.telExtensionPriv = telExtensionPriv
        this.telMobile = telMobile
        this.telMobilePriv = telMobilePriv
        this.avatarPriv = avatarPriv
        this.coverPriv = coverPriv
        this.hiddenFields = hiddenFields
    }

    override fun describeContents(): Int = 0

    /**
     * Writes 33 values plus hiddenFields, and createFromParcel reads them back by position only.
     * Adding, removing or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(pelnorelId)
            // Stored as an int, 1 for true and 0 for false; the reader treats any non-zero value
            // as true.
            writeInt(if (allowSearch) 1 else 0)
            writeString(introduction)
            // Each Scope writes its own name string, so it takes exactly one slot in the sequence.
            introductionPriv.writeToParcel(dest, flags)
            writeString(facebook)
            facebookPriv.writeToParcel(dest, flags)
            writeString(twitter)
            twitterPriv.writeToParcel(dest, flags)
            writeString(skype)
            skypePriv.writeToParcel(dest, flags)
            writeString(organization)
            writeString(organizationCommon)
            organizationPriv.writeToParcel(dest, flags)
            organizationType.writeToParcel(dest, flags)
            writeString(department)
            departmentPriv.writeToParcel(dest, flags)
            writeString(title)
            titlePriv.writeToParcel(dest, flags)
            writeString(address)
            addressPriv.writeToParcel(dest, flags)
            writeString(url)
            urlPriv.writeToParcel(dest, flags)
            writeString(email)
            emailPriv.writeToParcel(dest, flags)
            writeString(telOrganization)
            telOrganizationPriv.writeToParcel(dest, flags)
            writeString(telExtension)
            telExtensionPriv.writeToParcel(dest, flags)
            writeString(telMobile)
            telMobilePriv.writeToParcel(dest, flags)
            avatarPriv.writeToParcel(dest, flags)
            coverPriv.writeToParcel(dest, flags)
            // A null list is written as length -1, which createStringArrayList reads back as null,
            // so "nothing hidden" survives the round trip.
            writeStringList(hiddenFields)
        }
    }

    override fun toString(): String {
        // hiddenFields is left out of this text.
        return "Profile(name='$name', pelnorelId='$pelnorelId', isAllowSearch=$allowSearch, introduction='$introduction', introductionPriv=$introductionPriv, facebook='$facebook', facebookPriv=$facebookPriv, twitter='$twitter', twitterPriv=$twitterPriv, skype='$skype', skypePriv=$skypePriv, organization='$organization', organizationCommon='$organizationCommon', organizationPriv=$organizationPriv, organizationType=$organizationType, department='$department', departmentPriv=$departmentPriv, title='$title', titlePriv=$titlePriv, address='$address', addressPriv=$addressPriv, url='$url', urlPriv=$urlPriv, email='$email', emailPriv=$emailPriv, telOrganization='$telOrganization', telOrganizationPriv=$telOrganizationPriv, telExtension='$telExtension', telExtensionPriv=$telExtensionPriv, telMobile='$telMobile', telMobilePriv=$telMobilePriv, avatarPriv=$avatarPriv, coverPriv=$coverPriv)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            // Arguments must follow writeToParcel order exactly. readString()!! throws
            // NullPointerException if a string slot holds null.
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    OrganizationType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Scope.CREATOR.createFromParcel(parcel),
                    Scope.CREATOR.createFromParcel(parcel),
                    Scope.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
