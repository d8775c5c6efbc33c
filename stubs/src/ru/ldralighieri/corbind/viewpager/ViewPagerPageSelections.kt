// Stand-in for corbind-viewpager (ru.ldralighieri.corbind:corbind-viewpager), which no registry
// serves: ViewPager.pageSelections(), the only member the app calls.
package ru.ldralighieri.corbind.viewpager

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The position of each page the pager selects, while the flow is collected.
 */
fun ViewPager.pageSelections(): Flow<Int> = callbackFlow {
    val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    addOnPageChangeListener(listener)
    awaitClose { removeOnPageChangeListener(listener) }
}
