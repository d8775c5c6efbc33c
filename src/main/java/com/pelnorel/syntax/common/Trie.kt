package com.pelnorel.syntax.common

/**
 * A prefix tree of characters; a terminal node ends a key and holds that key's value.
 */
class Trie<T> {
    val root: TrieNode<T> = TrieNode(null)
}

class TrieNode<T>(val char: Char?) {
    val children: MutableMap<Char, TrieNode<T>> = mutableMapOf()
    var terminal: Boolean = false
    var value: T? = null
}
