// Stand-in for corbind-viewpager (ru.ldralighieri.corbind:corbind-viewpager), which no registry
// serves: ViewPager.pageSelections(), the only member the app calls.
package ru.ldralighieri.corbind.viewpager

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import ru.ldralighieri.corbind.internal.InitialValueFlow
import ru.ldralighieri.corbind.internal.asInitialValueFlow

/**
 * The page shown when the flow is collected, then the position of each page the pager selects.
 */
fun ViewPager.pageSelections(): InitialValueFlow<Int> = callbackFlow {
    val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    addOnPageChangeListener(listener)
    awaitClose { removeOnPageChangeListener(listener) }
}.asInitialValueFlow(currentItem)
