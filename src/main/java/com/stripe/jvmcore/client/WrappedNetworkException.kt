package com.stripe.jvmcore.client

/**
 * An exception that wraps another exception thrown while trying to communicate with the network.
 */
internal class WrappedNetworkException(override val cause: Throwable) : Throwable(cause)
