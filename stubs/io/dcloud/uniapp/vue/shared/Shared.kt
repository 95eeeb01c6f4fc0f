// Stand-in for the uni-app x runtime's io.dcloud.uniapp.vue.shared package, which no registry serves: the helpers
// that the app's templates call.
package io.dcloud.uniapp.vue.shared

/** Text shown for a value: whole numbers without a decimal point, null as nothing. */
fun _tD(value: Any?): String = when (value) {
    null -> ""
    is Number -> if (value.toDouble() % 1.0 == 0.0) value.toLong().toString() else value.toString()
    else -> value.toString()
}
fun _nC(value: Any?): String = value?.toString()?.trim() ?: ""
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble() != 0.0
    is String -> value.isNotEmpty()
    else -> true
}
