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

    companion object {
        /**
         * Throws NoSuchElementException when no constant has the id, for example 4.
         */
        fun fromId(id: Long) : Authority = values().first { it.id == id }
    }
}
