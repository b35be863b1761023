/*
 * Tests ChannelInputStream, a blocking InputStream that reads from a ktor ByteChannel and is tied
 * to a coroutine Job. Reads are expected to follow the InputStream rules: single bytes come back
 * unsigned, ranged reads fill the given slice, and -1 is returned at the end. close() cancels the
 * channel and the stream's own job but leaves the parent job active, while cancelling the parent
 * closes the channel.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writeFully
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ChannelInputStreamTest {

    @Test
    fun readsBytesAndRangesUntilTheEnd() {
        val channel = ByteChannel()
        runBlocking {
            // The byte -1 is read back as 255 because read() returns bytes as unsigned values.
            channel.writeFully(byteArrayOf(7, -1, 1, 2, 3, 4))
            channel.flushAndClose()
        }
        // The channel is filled and closed beforehand, so none of these reads block.
        val stream = ChannelInputStream(Job(), channel)

        assertEquals(6, stream.available())
        assertEquals(7, stream.read())
        assertEquals(255, stream.read())
        val buffer = ByteArray(5)
        // Offset 1 with length 3 fills buffer[1..3] and leaves both ends zero.
        assertEquals(3, stream.read(buffer, 1, 3))
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 0), buffer)
        assertEquals(1, stream.available())
        assertEquals(4, stream.read())
        assertEquals(-1, stream.read())
        // At the end of the data, a ranged read also returns -1 rather than 0.
        assertEquals(-1, stream.read(buffer, 0, 5))
    }

    @Test
    fun closeCancelsTheChannelAndTheJob() {
        val parent = Job()
        val channel = ByteChannel()
        val stream = ChannelInputStream(parent, channel)

        stream.close()

        assertTrue(channel.isClosedForRead)
        // stream.job is a child of parent, so it is cancelled while the parent stays active.
        assertTrue(stream.job.isCancelled)
        assertTrue(parent.isActive)
        try {
            // After close, read() throws CancellationException instead of returning -1.
            stream.read()
            fail()
        } catch (expected: CancellationException) {
        }
    }

    @Test
    fun cancellingTheParentCancelsTheChannel() {
        val parent = Job()
        val channel = ByteChannel()
        ChannelInputStream(parent, channel)

        parent.cancel()

        assertTrue(channel.isClosedForRead)
    }
}
