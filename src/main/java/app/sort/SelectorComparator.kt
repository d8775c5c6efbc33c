/*
 * Orders values by a list of selectors, comparing by each one in turn until one gives a
 * difference.
 */
package app.sort

import java.util.Comparator
import kotlin.comparisons.compareValues

class SelectorComparator(private val selectorList: Array<out (Any?) -> Comparable<*>?>) : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int {
    var result = 0
    for (selector in selectorList) {
      // compareValues puts null before non-null; if every selector ties or the list is empty, the
      // result stays 0.
      val itemResult = compareValues(selector(a), selector(b))
      if (itemResult != 0) {
        result = itemResult
        break
      }
    }
    return result
  }
}
