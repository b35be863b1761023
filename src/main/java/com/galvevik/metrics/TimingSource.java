package com.galvevik.metrics;

/**
 * The times measured around a transaction, in milliseconds.
 */
public final class TimingSource {
    private final Timings timings;

    public TimingSource(Timings timings) {
        this.timings = timings;
    }

    public Timings getTimings() {
        return timings;
    }

    public static final class Timings {
        private final long connectionTime;
        private final long executionTime;

        public Timings(long connectionTime, long executionTime) {
            this.connectionTime = connectionTime;
            this.executionTime = executionTime;
        }

        public long getConnectionTime() {
            return connectionTime;
        }

        public long getExecutionTime() {
            return executionTime;
        }
    }
}
