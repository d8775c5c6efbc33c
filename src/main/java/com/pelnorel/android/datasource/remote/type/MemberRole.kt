package com.pelnorel.android.datasource.remote.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

/**
 * A member's role in a room, in the order of the gateway's role codes 1, 2 and 3.
 */
public enum class MemberRole(
  public val rawValue: String,
) {
  ADMIN("ADMIN"),
  MEMBER("MEMBER"),
  READONLY("READONLY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("MemberRole", listOf("ADMIN", "MEMBER", "READONLY"))

    public fun safeValueOf(rawValue: String): MemberRole = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Returns all [MemberRole] known at compile time
     */
    public fun knownValues(): Array<MemberRole> = arrayOf(
        ADMIN,
        MEMBER,
        READONLY)
  }
}
