package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.readAvailable
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import unnamed.ChannelInputStream

/**
 * Replacement for the blocking reader behind Ktor's InputStream adapter, which the served ktor-io
 * does not make public: it reads the stream's channel on the calling thread, under [job], the job
 * that the stream was given.
 */
class d(private val job: Job, private val stream: ChannelInputStream) {

    /** Offset in the buffer of the next read. */
    @JvmField
    var d = 0

    /** Most bytes that the next read takes. */
    @JvmField
    var e = 0

    /** Cancels the channel when the job ends with a failure or is cancelled. */
    @JvmField
    var c_2: DisposableHandle? = job.invokeOnCompletion { cause -> cause?.let(stream.channel::cancel) }

    @Volatile
    private var end: Throwable? = null

    /** Resumed with a failure, it ends the reader: every later read throws that failure. */
    @JvmField
    val b: Continuation<Unit> = Continuation(EmptyCoroutineContext) { end = it.exceptionOrNull() }

    /** Reads up to [e] bytes into [buffer] at [d], waiting until some come: the count, or -1 at the end. */
    fun c(buffer: ByteArray): Int {
        end?.let { throw it }
        // The read waits on the calling thread inside runBlocking, with job as its parent; Ktor's
        // own blocking adapter instead parks the calling thread while a coroutine does the read.
        return runBlocking(job) { stream.channel.readAvailable(buffer, d, e) }
    }
}
