package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * An [Operation] whose logger and repository are supplied on construction.
 */
internal abstract class InternalOperation(
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository
) : Operation() {

    /**
     * Cancels an [InternalOperation]. Does nothing by default.
     */
    open fun cancel() {
        // do nothing
    }
}
