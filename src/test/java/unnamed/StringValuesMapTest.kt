/*
 * Tests StringValuesMap through a subclass whose getAll and names read the base class's values
 * directly, so the checks show how that class keeps the map: names matched regardless of case, an
 * empty list read as null, and equality and hash by content.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringValuesMapTest {

    private fun valuesOf(map: Map<String, List<String>>) = object : StringValuesMap(map) {
        override fun getAll(name: String) = values[name]

        override fun names() = values.keys
    }

    @Test
    fun namesAreCaseInsensitiveOverACopy() {
        val types = mutableListOf("text/html", "text/plain")
        val values = valuesOf(mapOf("Content-Type" to types, "Empty" to emptyList()))
        // The list changes after construction, yet the checks below still expect text/html, so
        // this change must not show through in the map.
        types[0] = "image/png"

        assertEquals("text/html", values["content-type"])
        assertEquals(listOf("text/html", "text/plain"), values.getAll("CONTENT-TYPE"))
        assertNull(values["empty"])
        assertNull(values["accept"])
        val same = valuesOf(mapOf("Content-Type" to listOf("text/html", "text/plain"), "Empty" to emptyList()))
        assertEquals(same, values)
        assertEquals(same.hashCode(), values.hashCode())
    }
}
