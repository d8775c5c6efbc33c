/*
 * Interface with no members that every developer-mode use case class takes as a dependency.
 */
package com.pelnorel.android.domain.developermode

interface DeveloperModeRepository {
}
