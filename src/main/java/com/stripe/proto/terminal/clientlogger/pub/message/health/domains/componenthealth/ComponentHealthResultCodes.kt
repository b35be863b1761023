/*
 * Only two outcomes, with no separate value for a canceled or unknown ending.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

/**
 * How a timed component operation ended.
 */
enum class ComponentHealthResultCodes {
    SUCCESS,
    FAILURE,
}
