/*
 * Declares an abstract class whose only member is an empty companion object.
 */
package com.pelnorel.android.shard.data.authentication

abstract class AuthenticationUriBuilder {
  companion object
}
