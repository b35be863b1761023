package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.availableForRead
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Implementation of an [InputStream] reading data from a [ByteChannel].
 *
 * @property job [Job] tied to the lifetime of the [ChannelInputStream].
 * @property channel [ByteChannel] from which the data will be read.
 */
public class ChannelInputStream(
    job: Job,
    @JvmField val channel: ByteChannel,
) : InputStream() {
    /**
     * Job(job) makes a child of the given job, so cancelling the parent also cancels this one, but
     * cancelling this one leaves the parent running.
     */
    @JvmField
    val job: CompletableJob = Job(job)

    @JvmField
    val reader = io.ktor.utils.io.jvm.javaio.d(
        job,
        this,
    )

    @JvmField
    var buffer: ByteArray? = null

    @Synchronized
    override fun read(): Int {
        // The one-byte buffer is made once and reused by every read(); @Synchronized keeps two
        // callers from sharing it at once.
        val buf = buffer ?: ByteArray(1).also { buffer = it }

        reader.d = 0
        reader.e = 1
        return when (val count = reader.c(buf)) {
            -1 -> {
                -1
            }
            1 -> {
                // Masking maps the byte to 0..255 so -1 stays free to mean EOF; byte -1 (0xFF)
                // returns 255.
                buf[0].toInt() and 0xFF
            } else -> {
                // Only one byte was asked for, so any count other than -1 or 1 throws.
                throw IllegalStateException("Expected a single byte or EOF. Got $count bytes.")
            }
        }
    }

    @Synchronized
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // Offset and length are set right before reader.c; synchronization keeps another call from
        // overwriting them in between.
        reader.d = off
        reader.e = len
        return reader.c(b)
    }

    override fun available(): Int =
        channel.availableForRead

    @Synchronized
    override fun close() {
        super.close()

        channel.cancel(CancellationException("Channel has been cancelled"))
        if (!job.isCompleted) {
            job.cancel()
        }
        reader.c_2?.dispose()
        // Wake up any reader still waiting on the adapter
        reader.b.resumeWith(Result.failure(CancellationException("Stream closed")))
    }
}
