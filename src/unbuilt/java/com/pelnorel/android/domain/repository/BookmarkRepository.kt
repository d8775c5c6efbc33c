package com.pelnorel.android.domain.repository

interface BookmarkRepository {

    /**
     * As a data class, two instances with the same errorCode are equal.
     */
    data class AddBookmarkException(val errorCode: Int) : RuntimeException() {
        companion object
    }

    class DeleteBookmarkException : RuntimeException()
}
