/*
 * A mutable holder for an id, a name and an untyped item list.
 */
package com.pelnorel.android.domain.model

class Category {
  var id: Long = 0
  var name: String = ""
  var items: MutableList<Any> = mutableListOf()

  companion object
}
