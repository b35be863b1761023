package com.stripe.stripeterminal.io.sentry;

/** Stand-in for the scope of the terminal SDK's copy of Sentry: only the callback type is used. */
public final class Scope {

    public interface IWithPropagationContext {
    }
}
