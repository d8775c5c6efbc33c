/*
 * A protobuf message, implemented with pbandk, that carries one enum field numbered 1 plus any
 * unknown fields kept from decoding. The enum is a sealed class of singleton objects keyed by an
 * int, with an UNRECOGNIZED subclass that holds any number outside the known set, so that number
 * is kept rather than lost. fromValue turns a wire number into the matching singleton by scanning
 * the values list. The encoded size is worked out lazily once. Equality and hashing combine the
 * enum and the unknown fields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message

class Emoticon(
    val value: Value = Value.fromValue(0),
    val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message<Emoticon> {
    /**
     * Both fields are vals, so a size computed once on first access stays correct for the life of
     * the instance.
     */
    override val protoSize by lazy {
        var protoSize = 0

        // Field 1 is skipped when its number is 0, so the default instance counts only unknown
        // fields. SMILE (1) adds a one-byte tag and a one-byte varint, which gives 2.
        if (value.value != 0) protoSize += pbandk.Sizer.tagSize(1) + pbandk.Sizer.enumSize(value)
        // Bytes of the retained unknown fields are counted so that re-encoding writes them back.
        protoSize += unknownFields.entries.sumBy { it.value.size() }

        protoSize
    }

    override fun equals(other: Any?) = other is Emoticon && value == other.value && unknownFields == other.unknownFields

    /**
     * This combines the same two fields that equals compares, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        return value.hashCode() * 31 + unknownFields.hashCode()
    }

    override fun toString(): String = "Emoticon(value=$value, unknownFields=$unknownFields)"

    /**
     * name is null only for UNRECOGNIZED, and toString then prints "UNRECOGNIZED" in its place.
     */
    sealed class Value(override val value: Int, val name: String? = null) : Message.Enum {
        // Enum entries compare by their numeric value only
        override fun equals(other: Any?) = other is Emoticon.Value && other.value == value

        /**
         * Hashing by number alone matches equals, so UNRECOGNIZED(1) is equal to SMILE and has the
         * same hash.
         */
        override fun hashCode() = value.hashCode()

        override fun toString() = "Emoticon.Value.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNKNOWN : Value(0, "UNKNOWN")
        object SMILE : Value(1, "SMILE")
        object SAD : Value(2, "SAD")
        object MORE_SMILE : Value(3, "MORE_SMILE")
        object LUCKY : Value(4, "LUCKY")
        object SURPRISE : Value(5, "SURPRISE")
        object WINK : Value(6, "WINK")
        object TEARS : Value(7, "TEARS")
        object SWEAT : Value(8, "SWEAT")
        object MUMU : Value(9, "MUMU")
        object KISS : Value(10, "KISS")
        object TONGUEOUT : Value(11, "TONGUEOUT")
        object BLUSH : Value(12, "BLUSH")
        object WONDER : Value(13, "WONDER")
        object SNOOZE : Value(14, "SNOOZE")
        object LOVE : Value(15, "LOVE")
        object GRIN : Value(16, "GRIN")
        object TALK : Value(17, "TALK")
        object YAWN : Value(18, "YAWN")
        object PUKE : Value(19, "PUKE")
        object IKEMEN : Value(20, "IKEMEN")
        object OTAKU : Value(21, "OTAKU")
        object NINMARI : Value(22, "NINMARI")
        object NOD : Value(23, "NOD")
        object SHAKE : Value(24, "SHAKE")
        object WRY_SMILE : Value(25, "WRY_SMILE")
        object WHEW : Value(26, "WHEW")
        object CLAP : Value(27, "CLAP")
        object BOW : Value(28, "BOW")
        object ROGER : Value(29, "ROGER")
        object MUSCLE : Value(30, "MUSCLE")
        object DANCE : Value(31, "DANCE")
        object KOMANECHI : Value(32, "KOMANECHI")
        object DEVIL : Value(33, "DEVIL")
        object STAR : Value(34, "STAR")
        object HEART : Value(35, "HEART")
        object FLOWER : Value(36, "FLOWER")
        object CRACKER : Value(37, "CRACKER")
        object CAKE : Value(38, "CAKE")
        object COFFEE : Value(39, "COFFEE")
        object BEER : Value(40, "BEER")
        object HANDSHAKE : Value(41, "HANDSHAKE")
        object YES : Value(42, "YES")
        object EC14 : Value(43, "EC14")
        object GOGO : Value(44, "GOGO")
        object THINK : Value(45, "THINK")
        object PLEASE : Value(46, "PLEASE")
        object ANGER : Value(47, "ANGER")
        object QUICK : Value(48, "QUICK")
        object EAT : Value(49, "EAT")
        object LIGHTBULB : Value(50, "LIGHTBULB")
        /**
         * This is a class, not an object, so each call creates a new instance. Its equality still
         * goes by number.
         */
        class UNRECOGNIZED(value: Int) : Value(value)

        companion object {
            // Lists every singleton in numeric order from 0 to 50. fromValue can only return a
            // singleton that appears here.
            val values: List<Emoticon.Value> by lazy {
                listOf(
                    UNKNOWN,
                    SMILE,
                    SAD,
                    MORE_SMILE,
                    LUCKY,
                    SURPRISE,
                    WINK,
                    TEARS,
                    SWEAT,
                    MUMU,
                    KISS,
                    TONGUEOUT,
                    BLUSH,
                    WONDER,
                    SNOOZE,
                    LOVE,
                    GRIN,
                    TALK,
                    YAWN,
                    PUKE,
                    IKEMEN,
                    OTAKU,
                    NINMARI,
                    NOD,
                    SHAKE,
                    WRY_SMILE,
                    WHEW,
                    CLAP,
                    BOW,
                    ROGER,
                    MUSCLE,
                    DANCE,
                    KOMANECHI,
                    DEVIL,
                    STAR,
                    HEART,
                    FLOWER,
                    CRACKER,
                    CAKE,
                    COFFEE,
                    BEER,
                    HANDSHAKE,
                    YES,
                    EC14,
                    GOGO,
                    THINK,
                    PLEASE,
                    ANGER,
                    QUICK,
                    EAT,
                    LIGHTBULB
                )
            }

            // This is a linear search. fromValue(5) returns SURPRISE, and fromValue(99) returns
            // UNRECOGNIZED(99), which prints as Emoticon.Value.UNRECOGNIZED(value=99).
            fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        }
    }

    companion object {
        /**
         * A single lazily built, shared instance with value UNKNOWN and no unknown fields.
         */
        val defaultInstance by lazy { Emoticon() }
    }
}
