/*
 * Unchecked exception whose message and nestDepthLimit both state a nesting limit of 10.
 */
package com.pelnorel.syntax.domain.exception

class TokenDepthLimitOverException :
    RuntimeException("This Pelnorel-Raw-String was too nested tokens. Nest depth limit is 10.") {
    val nestDepthLimit = 10
}
