package unnamed

import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession

/**
 * The exception handler that operations hold: refers to the [session] that their failures reach.
 */
internal class SessionExceptionHandler(val session: TerminalSession) : TerminalOperationExceptionHandler
