/*
 * Adapts a (T) -> Boolean function to java.util.function.Predicate, and test returns its result.
 */
package app.filter

import java.util.function.Predicate

class FunctionPredicate<T>(val kind: Int, private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(f: T): Boolean {
        return function.invoke(f)
    }
}
