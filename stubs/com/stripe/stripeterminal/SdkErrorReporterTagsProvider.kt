// Stand-in for the SDK's error-report tags (part of the Sentry-based error reporter): tags each
// report with the connected reader.
package com.stripe.stripeterminal

import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import kotlinx.coroutines.CoroutineScope

class SdkErrorReporterTagsProvider(
    scope: CoroutineScope,
    private val terminalStatusManager: TerminalStatusManager
) : ErrorReporterTagsProvider {
    override fun tags() = mapOf("reader" to (terminalStatusManager.activeReader?.serialNumber ?: "none"))
}
