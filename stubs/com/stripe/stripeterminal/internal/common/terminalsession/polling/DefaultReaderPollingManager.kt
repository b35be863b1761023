// Stand-in for the SDK's reader polling manager (it polls the card reader, a device, for battery
// and signal): the module builds it and hands it on.
package com.stripe.stripeterminal.internal.common.terminalsession.polling

import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import kotlinx.coroutines.CoroutineScope

class DefaultReaderPollingManager(
    val operationFactory: Lazy<ReaderBatteryInfoOperationFactory>,
    val rssiOperationFactory: Lazy<ReaderRssiInfoOperationFactory>,
    val terminalOperationExecutor: Lazy<TerminalOperationExecutor>,
    readerInfoPoller: ReaderInfoPoller,
    statusManager: TerminalStatusManager,
    scope: CoroutineScope
)
