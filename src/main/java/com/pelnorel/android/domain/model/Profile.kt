/*
 * Holds a user's profile as mutable fields, most text fields paired with a Scope of CONTACT or
 * PUBLIC, and moves it between Android components as a Parcelable. The all-args constructor fills
 * every field. writeToParcel writes the fields in a fixed order, and CREATOR reads that order back
 * into the same constructor, so the writer, the reader and the constructor's parameter list must
 * stay in step. Both nested enums parcel themselves as their constant name and are read back
 * through valueOf. isEditable answers per field name from uneditableItems, where null means no
 * restriction.
 */
package com.pelnorel.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-arg constructor leaves every field at the defaults below: empty strings, allowSearch
 * false, every scope CONTACT, organizationType INDIVIDUAL and uneditableItems null.
 */
class Profile() : Parcelable {

    /**
     * value is the lowercase form looked up by fromValue and findOrDefault; parceling ignores it
     * and uses the constant name instead.
     */
    enum class Scope(val value: String) : Parcelable {
        CONTACT("contact"),
        PUBLIC("public");

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // Writes the constant name, e.g. PUBLIC rather than public, because CREATOR below
                // rebuilds the constant with valueOf, which matches names only.
                writeString(name)
            }
        }

        companion object {
            /**
             * Exact, case-sensitive match on value: "public" gives PUBLIC, while "Public" or
             * "PUBLIC" finds nothing and throws IllegalStateException.
             */
            fun fromValue(value: String): Scope {
                values().forEach {
                    if (it.value == value) return it
                }
                throw IllegalStateException("Invalid value")
            }

            /**
             * Like fromValue, but a null or unknown string gives CONTACT instead of throwing.
             */
            fun findOrDefault(value: String?): Scope {
                values().forEach {
                    if (it.value == value) return it
                }
                return CONTACT
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Scope> = object : Parcelable.Creator<Scope> {
                // Reads one string and resolves it by constant name; a null string, or any string
                // that is not a constant name, makes valueOf throw IllegalArgumentException.
                override fun createFromParcel(source: Parcel): Scope = valueOf(source.readString() ?: "")

                override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parceling scheme as Scope: the constant name travels in the parcel, and label is not
     * used by any code here.
     */
    enum class OrganizationType(val label: String) : Parcelable {
        COMMON("common"),
        INDIVIDUAL("individual");

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrganizationType> = object : Parcelable.Creator<OrganizationType> {
                // Relies on the caller's position in the parcel: Profile's reader calls it right
                // after the organizationNameScope value, matching the write order.
                override fun createFromParcel(source: Parcel): OrganizationType = valueOf(source.readString() ?: "")

                override fun newArray(size: Int): Array<OrganizationType?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each text field below is followed by the Scope paired with it; organizationName and
     * commonOrganizationName share organizationNameScope, while avatarScope and coverScope have no
     * text field.
     */
    var name: String = ""
    var pelnorelId: String = ""
    var allowSearch: Boolean = false
    var introduction: String = ""
    var introductionScope: Scope = Scope.CONTACT
    var facebook: String = ""
    var facebookScope: Scope = Scope.CONTACT
    var twitter: String = ""
    var twitterScope: Scope = Scope.CONTACT
    var skype: String = ""
    var skypeScope: Scope = Scope.CONTACT
    var organizationName: String = ""
    var commonOrganizationName: String = ""
    var organizationNameScope: Scope = Scope.CONTACT
    var organizationType: OrganizationType = OrganizationType.INDIVIDUAL
    var department: String = ""
    var departmentScope: Scope = Scope.CONTACT
    var title: String = ""
    var titleScope: Scope = Scope.CONTACT
    var address: String = ""
    var addressScope: Scope = Scope.CONTACT
    var url: String = ""
    var urlScope: Scope = Scope.CONTACT
    var email: String = ""
    var emailScope: Scope = Scope.CONTACT
    var telOrganization: String = ""
    var telOrganizationScope: Scope = Scope.CONTACT
    var telExtension: String = ""
    var telExtensionScope: Scope = Scope.CONTACT
    var telMobile: String = ""
    var telMobileScope: Scope = Scope.CONTACT
    var avatarScope: Scope = Scope.CONTACT
    var coverScope: Scope = Scope.CONTACT

    /**
     * Null means every field is editable, and isEditable relies on that.
     */
    var uneditableItems: List<String>? = null

    /**
     * Compares fieldName exactly against the entries, e.g. with ["email"] the field "email" is
     * not editable and "Email" stays editable.
     */
    fun isEditable(fieldName: String): Boolean {
        // The null test runs first and short-circuits, so the !! is only reached on a non-null
        // list; the !! is needed because a var property cannot be smart-cast.
        return uneditableItems == null || !uneditableItems!!.contains(fieldName)
    }

    /**
     * Parameters named ...Priv set the matching ...Scope fields and hiddenFields sets
     * uneditableItems; CREATOR passes values in exactly this order, so a new parameter needs a
     * matching read there.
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
        this.introductionScope = introductionPriv
        this.facebook = facebook
        this.facebookScope = facebookPriv
        this.twitter = twitter
        this.twitterScope = twitterPriv
        this.skype = skype
        this.skypeScope = skypePriv
        this.organizationName = organization
        this.commonOrganizationName = organizationCommon
        this.organizationNameScope = organizationPriv
        this.organizationType = organizationType
        this.department = department
        this.departmentScope = departmentPriv
        this.title = title
        this.titleScope = titlePriv
        this.address = address
        this.addressScope = addressPriv
        this.url = url
        this.urlScope = urlPriv
        this.email = email
        this.emailScope = emailPriv
        this.telOrganization = telOrganization
        this.telOrganizationScope = telOrganizationPriv
        this.telExtension = telExtension
        this.telExtensionScope = telExtensionPriv
        this.telMobile = telMobile
        this.telMobileScope = telMobilePriv
        this.avatarScope = avatarPriv
        this.coverScope = coverPriv
        // Stores the caller's list reference as is, so later changes to a mutable list passed here
        // change what isEditable returns.
        this.uneditableItems = hiddenFields
    }

    /**
     * 0 because nothing written by this class is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes 33 values plus uneditableItems, and createFromParcel reads them back by position only.
     * Adding, removing or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(pelnorelId)
            // The Boolean goes as an int, 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (allowSearch) 1 else 0)
            writeString(introduction)
            // Each Scope call appends one string, its constant name, which Scope.CREATOR reads
            // back at the same position.
            introductionScope.writeToParcel(dest, flags)
            writeString(facebook)
            facebookScope.writeToParcel(dest, flags)
            writeString(twitter)
            twitterScope.writeToParcel(dest, flags)
            writeString(skype)
            skypeScope.writeToParcel(dest, flags)
            writeString(organizationName)
            // Two strings in a row here, then one scope for both, matching the constructor's
            // organization, organizationCommon, organizationPriv order.
            writeString(commonOrganizationName)
            organizationNameScope.writeToParcel(dest, flags)
            organizationType.writeToParcel(dest, flags)
            writeString(department)
            departmentScope.writeToParcel(dest, flags)
            writeString(title)
            titleScope.writeToParcel(dest, flags)
            writeString(address)
            addressScope.writeToParcel(dest, flags)
            writeString(url)
            urlScope.writeToParcel(dest, flags)
            writeString(email)
            emailScope.writeToParcel(dest, flags)
            writeString(telOrganization)
            telOrganizationScope.writeToParcel(dest, flags)
            writeString(telExtension)
            telExtensionScope.writeToParcel(dest, flags)
            writeString(telMobile)
            telMobileScope.writeToParcel(dest, flags)
            // These two scopes have no string before them, so the reader takes two Scope values
            // back to back.
            avatarScope.writeToParcel(dest, flags)
            coverScope.writeToParcel(dest, flags)
            // A null list is written as length -1, which createStringArrayList reads back as null,
            // so "all editable" survives the round trip.
            writeStringList(uneditableItems)
        }
    }

    override fun toString(): String {
        // uneditableItems is left out of this text.
        return "Profile(name='$name', pelnorelId='$pelnorelId', isAllowSearch=$allowSearch, introduction='$introduction', introductionScope=$introductionScope, facebook='$facebook', facebookScope=$facebookScope, twitter='$twitter', twitterScope=$twitterScope, skype='$skype', skypeScope=$skypeScope, organizationName='$organizationName', commonOrganizationName='$commonOrganizationName', organizationNameScope=$organizationNameScope, organizationType=$organizationType, department='$department', departmentScope=$departmentScope, title='$title', titleScope=$titleScope, address='$address', addressScope=$addressScope, url='$url', urlScope=$urlScope, email='$email', emailScope=$emailScope, telOrganization='$telOrganization', telOrganizationScope=$telOrganizationScope, telExtension='$telExtension', telExtensionScope=$telExtensionScope, telMobile='$telMobile', telMobileScope=$telMobileScope, avatarScope=$avatarScope, coverScope=$coverScope)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            // Reads values strictly in write order; each readString()!! throws
            // NullPointerException if that slot holds null, which writeToParcel never writes since
            // every String field is non-null.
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

            // Required by Parcelable.Creator for arrays of Profile; every slot starts null.
            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
