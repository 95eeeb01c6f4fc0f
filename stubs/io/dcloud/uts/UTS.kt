// Stand-in for the uni-app x runtime's io.dcloud.uts package, which no registry serves: only the members that the
// app's files call, written from those calls. JSON work is handed to Gson.
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import java.net.URLEncoder

open class Map<K, V> : LinkedHashMap<K, V>()

class UTSArray<T> : ArrayList<T>() {
    val length: Number get() = size
    fun <R> map(transform: (T) -> R): UTSArray<R> = mapTo(UTSArray(), transform)
    fun filter(predicate: (T) -> Boolean): UTSArray<T> = filterTo(UTSArray(), predicate)
    /**
     * Negative indices are not counted from the end as in JavaScript's slice; they make subList
     * throw.
     */
    fun slice(start: Number, end: Number): UTSArray<T> {
        val to = minOf(end.toInt(), size)
        return UTSArray<T>().also { it.addAll(subList(minOf(start.toInt(), to), to)) }
    }
    fun concat(other: List<T>): UTSArray<T> = UTSArray<T>().also { it.addAll(this); it.addAll(other) }
    fun push(item: T): Number { add(item); return size }
    /**
     * As with slice, a negative start is not counted from the end as JavaScript does.
     */
    fun splice(start: Number, deleteCount: Number): UTSArray<T> {
        val removed = UTSArray<T>()
        repeat(minOf(deleteCount.toInt(), size - start.toInt())) { removed.add(removeAt(start.toInt())) }
        return removed
    }
    fun findIndex(predicate: (T) -> Boolean): Number = indexOfFirst(predicate)
    fun some(predicate: (T) -> Boolean): Boolean = any(predicate)
    /**
     * Null items print as "null", where JavaScript's join writes an empty string.
     */
    fun join(separator: String): String = joinToString(separator)
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray<T>().also { it.addAll(items) }
fun <T> _uA(vararg items: T): UTSArray<T> = utsArrayOf(*items)
fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { it.putAll(pairs) }
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().also { it.putAll(pairs) }

open class UTSJSONObject : LinkedHashMap<String, Any?>() {
    fun getString(key: String): String? = this[key] as? String
    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = this[key] as? UTSArray<T>
}

object UTSAndroid {
    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }
}

object JSON {
    val gson = Gson()
    /** Returns null when the text is not JSON of type T, as UTS does. */
    inline fun <reified T> parse(text: String): T? =
        try { gson.fromJson<T>(text, object : TypeToken<T>() {}.type) } catch (e: JsonParseException) { null }
    fun stringify(value: Any?): String = gson.toJson(value)
    /** JSON text as UTS values: objects become UTSJSONObject, arrays UTSArray; text that is not JSON stays text. */
    fun parseValue(text: String): Any? = try { toValue(JsonParser.parseString(text)) } catch (e: JsonParseException) { text }
    fun toValue(element: JsonElement?): Any? = when {
        element == null || element.isJsonNull -> null
        element.isJsonObject -> UTSJSONObject().also { o -> element.asJsonObject.entrySet().forEach { o[it.key] = toValue(it.value) } }
        element.isJsonArray -> element.asJsonArray.mapTo(UTSArray<Any?>()) { toValue(it) }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isNumber -> element.asDouble
        else -> element.asString
    }
}

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())
operator fun Number.plus(other: Number): Number = if (this is Int && other is Int) this + other else toDouble() + other.toDouble()
operator fun Number.inc(): Number = this + 1
fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

fun <T> resolveUTSValueIterator(value: UTSArray<T>): Iterable<T> = value

/** Percent-encodes all but A-Z a-z 0-9 - _ . ! ~ * ' ( ), as JavaScript does. */
fun encodeURIComponent(text: String): String? = URLEncoder.encode(text, Charsets.UTF_8).replace("+", "%20")
    .replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")
fun decodeURIComponent(text: String): String? =
    try { URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8) } catch (e: IllegalArgumentException) { null }
