package com.galvevik.timing;

public interface Stopwatch {
    long getElapsedMillis();

    void reset();

    void start();

    void stop();
}
