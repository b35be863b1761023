package com.stripe.stripeterminal.io.sentry.hints;

/** Stand-in for the Sentry copy's hint that marks an envelope whose sending may be retried. */
public interface Retryable {
}
