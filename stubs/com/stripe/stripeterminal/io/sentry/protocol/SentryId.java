package com.stripe.stripeterminal.io.sentry.protocol;

import java.util.Locale;
import java.util.UUID;

/** Stand-in for the Sentry copy's event id: the two ways its lazy value is worked out. */
public final class SentryId {

    /** The id of a UUID: its 32 hex digits. */
    public static String a(SentryId id, UUID uuid) {
        return uuid.toString().replace("-", "");
    }

    /** The id given as text, without dashes and in lower case. */
    public static String c(SentryId id, String value) {
        return value.replace("-", "").toLowerCase(Locale.ROOT);
    }
}
