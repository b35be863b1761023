/*
 * Adds up elapsed time across start and stop pairs using System.nanoTime, and reports the total in
 * whole milliseconds until reset clears it.
 */
package com.galvevik.timing;

public final class NanoStopwatch implements Stopwatch {
    private final int nanosPerMilli = 1000000;
    /**
     * Zero means the stopwatch is not running, and stop checks for that before adding.
     */
    private long startNanos;

    private long elapsedNanos;

    public NanoStopwatch() {
    }

    @Override
    public final long getElapsedMillis() {
        // Integer division truncates, so 1999999 ns reads as 1 ms.
        return this.elapsedNanos / this.nanosPerMilli;
    }

    @Override
    public final void reset() {
        this.startNanos = 0L;
        this.elapsedNanos = 0L;
    }

    @Override
    public final void start() {
        this.startNanos = System.nanoTime();
    }

    @Override
    public final void stop() {
        // A stop with no start before it, or a second stop, adds nothing because startNanos is
        // zero. Calling start twice keeps only the later start.
        if (this.startNanos > 0L) {
            this.elapsedNanos += System.nanoTime() - this.startNanos;
            this.startNanos = 0L;
        }
    }
}
