package com.stripe.stripeterminal.io.sentry;

import com.stripe.stripeterminal.io.sentry.hints.Retryable;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;

import java.io.File;

/**
 * Stand-in for the outbox sender of the terminal SDK's copy of Sentry: it sends nothing and only
 * hands outbox files on to the consumer it was given.
 */
public final class OutboxSender {

    private final HintUtils.SentryConsumer<File> next;

    public OutboxSender(HintUtils.SentryConsumer<File> next) {
        this.next = next;
    }

    /** Hands a file whose envelope carries a retryable hint on to the next consumer. */
    public static void b(OutboxSender sender, File file, Retryable retryable) {
        sender.next.accept(file);
    }
}
