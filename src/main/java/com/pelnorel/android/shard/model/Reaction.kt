/*
 * Pairs each reaction constant with a fixed string value, e.g. THANKS with "bow"; the companion
 * object has no members.
 */
package com.pelnorel.android.shard.model

enum class Reaction(val value: String) {
    ROGER("roger"),
    THANKS("bow"),
    CRACKER("cracker"),
    DANCE("dance"),
    CLAP("clap"),
    YES("yes"),
    NONE("");

    companion object
}
