package com.stripe.stripeterminal.io.sentry.util;

/** Stand-in for the Sentry copy's lazy value: only the evaluator type is used. */
public final class LazyEvaluator {

    public interface Evaluator<T> {
        T evaluate();
    }
}
