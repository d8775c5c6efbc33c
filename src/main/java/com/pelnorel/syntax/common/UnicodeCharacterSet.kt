package com.pelnorel.syntax.common

object UnicodeCharacterSet {
    /**
     * Every space, line and paragraph separator of Unicode, and the line-ending controls, each as
     * a one-character string.
     */
    val separatorsAndNewlines: Set<String> by lazy {
        val separators = (Char.MIN_VALUE..Char.MAX_VALUE).filter {
            when (Character.getType(it).toByte()) {
                Character.SPACE_SEPARATOR, Character.LINE_SEPARATOR, Character.PARAGRAPH_SEPARATOR -> true
                else -> false
            }
        }
        (separators + listOf('\n', '\r', '\u000B', '\u000C', '\u0085')).map { it.toString() }.toSet()
    }
}
