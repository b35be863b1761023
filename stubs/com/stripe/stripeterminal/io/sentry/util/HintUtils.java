package com.stripe.stripeterminal.io.sentry.util;

/** Stand-in for the Sentry copy's hint helpers: only the consumer type is used. */
public final class HintUtils {

    public interface SentryConsumer<T> {
        void accept(T value);
    }
}
