/*
 * Copies a map of names to value lists into a case-insensitive map and answers every StringValues
 * read from that copy. The copy uses fresh ArrayLists, so later changes to the caller's map or
 * lists do not show here.
 */
package unnamed

import io.ktor.util.StringValues
import java.util.Collections

/**
 * [StringValues] backed by a copy of the given map; names are treated case-insensitively.
 */
abstract class StringValuesMap(
    values: Map<String, List<String>>
) : StringValues {
    @JvmField
    val values: Map<String, List<String>>

    init {
        val map: MutableMap<String, List<String>> = io.ktor.util.caseInsensitiveMap<List<String>>()
        for ((key, value) in values) {
            val size = value.size
            val list = ArrayList<String>(size)
            for (index in 0 until size) {
                list.add(value[index])
            }
            // Keys that differ only in case, such as "Accept" and "accept", share one entry, and
            // the later one in the source map's iteration replaces the earlier.
            map[key] = list
        }
        this.values = map
    }

    /**
     * Returns null both for an unknown name and for a name whose list is empty.
     */
    final override fun get(name: String): String? = values.get(name)?.firstOrNull()

    final override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet(values.entries)

    final override fun forEach(body: (String, List<String>) -> Unit) {
        values.forEach(body)
    }

    final override val caseInsensitiveName: Boolean
        get() = true

    /**
     * Any StringValues with the same case flag and equal entry sets counts as equal, whatever its
     * class.
     */
    final override fun equals(other: Any?): Boolean = this === other || other is StringValues &&
        caseInsensitiveName == other.caseInsensitiveName &&
        entries() == other.entries()

    final override fun hashCode(): Int {
        var result = caseInsensitiveName.hashCode()
        result = 961 * result + entries().hashCode()
        return result
    }

    final override fun isEmpty(): Boolean = values.isEmpty()
}
