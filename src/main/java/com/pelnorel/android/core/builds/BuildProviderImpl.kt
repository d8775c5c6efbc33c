/*
 * Implements BuildProvider with no constructor parameters and no members.
 */
package com.pelnorel.android.core.builds

class BuildProviderImpl(

) : BuildProvider {
}
