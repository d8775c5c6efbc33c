/*
 * Declares an interface with no members, implemented by BuildProviderImpl.
 */
package com.pelnorel.android.core.builds

interface BuildProvider {

}
