// Library code (RecyclerView, media3) that the decompiler outlined into app/error/AppUtils.kt. It
// calls members the served libraries keep internal or renamed, and nothing calls it, so it stays
// out of the build.
package app.error

import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView

fun appendRecyclerViewState(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.C())
    return builder.toString()
}

fun applyUtilToAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    Util.C(first)
    Util.C(second)
    Util.C(third)
    Util.C(fourth)
    Util.C(fifth)
}

fun logWithNumber(number: Int, prefix: String) {
    Log.f(StringBuilder(prefix).append(number).toString())
}

fun logConcat(prefix: String, text: String) {
    Log.f(StringBuilder(prefix).append(text).toString())
}
