/*
 * Declares an abstract base for one-argument lambdas that take and return nullable values.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import kotlin.jvm.internal.Lambda

internal abstract class IsLogicalLineBreakInsertionCondition : Lambda<Any?>(1), (Any?) -> Any?
