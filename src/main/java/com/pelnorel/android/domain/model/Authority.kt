package com.pelnorel.android.domain.model

enum class Authority(
    val value: Long,
    val label: String
) {
    NONE(0, "none"),
    ADMIN(1, "admin"),
    MEMBER(2, "member"),
    ROM(3, "readonly");

    override fun toString(): String = label

    companion object {
        /**
         * Throws NoSuchElementException when no constant has the value, for example 4.
         */
        fun fromValue(value: Long) : Authority = values().first { it.value == value }
    }
}
