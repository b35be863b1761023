/*
 * Tests for several small classes. They cover IndexInfo equality rules, the index bounds of
 * NavigationEventHistory, HttpResponseContainer equality and the LifecycleImpact case table. They
 * also check the exact messages and causes that ThrowHelpers puts into the exceptions it throws.
 */
package unnamed

import androidx.fragment.app.SpecialEffectsController.Operation.LifecycleImpact
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class LibraryPiecesTest {

    @Test
    fun indexesCompareWithGeneratedNamesAlike() {
        // An empty orders list is filled with ASC, one entry per column.
        val index = IndexInfo("index_users_name", false, listOf("name", "age"), emptyList())
        assertEquals(listOf("ASC", "ASC"), index.orders)
        // Names starting with index_ are treated as alike, so these two indexes are equal and hash
        // alike when the unique flag, columns and orders match.
        assertEquals(index, IndexInfo("index_other", false, listOf("name", "age"), listOf("ASC", "ASC")))
        assertEquals(index.hashCode(), IndexInfo("index_other", false, listOf("name", "age"), emptyList()).hashCode())
        // A name without that prefix takes part in the comparison, so it does not equal the index_
        // one.
        assertNotEquals(index, IndexInfo("by_name", false, listOf("name", "age"), emptyList()))
        assertNotEquals(IndexInfo("by_name", false, listOf("name"), emptyList()), IndexInfo("by_age", false, listOf("name"), emptyList()))
        // Differing orders or unique flags still make indexes unequal, even when both names are
        // generated.
        assertNotEquals(index, IndexInfo("index_other", false, listOf("name", "age"), listOf("ASC", "DESC")))
        assertNotEquals(index, IndexInfo("index_other", true, listOf("name", "age"), emptyList()))
    }

    @Test
    fun historyIndexStaysWithinTheHistory() {
        val events = listOf(NavigationEvent(), NavigationEvent(), NavigationEvent())
        assertEquals(NavigationEventHistory(events, 2), NavigationEventHistory(events, 2))
        NavigationEventHistory()
        // An index equal to the size, a negative index and index 0 of an empty list are all
        // rejected, so the index must lie in 0 until size.
        for ((history, index) in listOf(events to 3, events to -1, emptyList<NavigationEvent>() to 0)) {
            try {
                NavigationEventHistory(history, index)
                fail("index $index")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun responseContainersCompareTypeAndResponse() {
        val type = TypeInfo(String::class)
        // Type infos built separately for the same class compare equal, so equality is by value.
        assertEquals(HttpResponseContainer(type, "body"), HttpResponseContainer(TypeInfo(String::class), "body"))
        assertNotEquals(HttpResponseContainer(type, "body"), HttpResponseContainer(TypeInfo(Int::class), "body"))
    }

    @Test
    fun lifecycleImpactsMapToTheirCases() {
        val table = LifecycleImpactSwitchMap.CASE_INDEX
        // The table is indexed by ordinal, and its case numbers start at 1 in declaration order.
        assertEquals(1, table[LifecycleImpact.ADDING.ordinal])
        assertEquals(2, table[LifecycleImpact.REMOVING.ordinal])
        assertEquals(3, table[LifecycleImpact.NONE.ordinal])
    }

    /**
     * Runs the block and returns its exception if it is a T, rethrows any other exception, and
     * fails if nothing was thrown; reified makes the is-check possible.
     */
    private inline fun <reified T : Throwable> thrown(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        throw AssertionError("nothing thrown")
    }

    @Test
    fun throwHelpersThrowTheirExceptionWithItsMessage() {
        assertEquals("Failed writing A at index 3",
            thrown<ArrayIndexOutOfBoundsException> { ThrowHelpers.failIndexOutOfBounds(65, 3) }.message)
        assertEquals("x=123", thrown<IllegalArgumentException> { ThrowHelpers.failIllegalArgumentWithValues(3, 1, 2, "x=") }.message)
        assertEquals("limit 4", thrown<IllegalStateException> { ThrowHelpers.failIllegalStateWithCount(4, "limit ") }.message)
        assertEquals("read failed: eof", thrown<IOException> { ThrowHelpers.failIo("eof", "read failed: ") }.message)

        val builder = StringBuilder("5")
        // The message is appended to the builder in place, so the builder holds the same text
        // afterwards.
        assertEquals("5 is less than minimum 10.", thrown<IllegalArgumentException> { ThrowHelpers.failLessThanMinimum(builder, 10) }.message)
        assertEquals("5 is less than minimum 10.", builder.toString())

        val cause = IllegalStateException("inner")
        // The key is appended to the prefix, and the original exception is kept as the cause.
        val wrapped = thrown<RuntimeException> { ThrowHelpers.failRuntimeWithCause(cause, "k", "no value for ") }
        assertEquals("no value for k", wrapped.message)
        assertSame(cause, wrapped.cause)
    }
}
