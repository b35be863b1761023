package com.galvevik.kernel;

/**
 * The kernel's state that a transaction carries; the transaction only hands it on.
 */
public final class KernelState {
}
