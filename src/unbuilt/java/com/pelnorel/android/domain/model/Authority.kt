package com.pelnorel.android.domain.model

enum class Authority(
    val id: Long,
    val label: String
) {
    NONE(0, "none"),
    ADMIN(1, "admin"),
    MEMBER(2, "member"),
    ROM(3, "readonly");

    override fun toString(): String = label

    /** The id under the name the room screens' view models and use cases read. */
    val value: Long get() = id

    companion object {
        /**
         * Throws NoSuchElementException when no constant has the id, for example 4.
         */
        fun fromId(id: Long) : Authority = values().first { it.id == id }

        fun fromValue(value: Long): Authority = fromId(value)
    }
}
