/*
 * Declares an interface named FeatureFlag with no members.
 */
package com.pelnorel.android.core.featureflag

interface FeatureFlag {

}
