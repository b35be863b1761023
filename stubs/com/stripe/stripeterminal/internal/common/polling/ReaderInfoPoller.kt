// Stand-ins for the SDK's reader info poller (it polls the card reader, a device): the module
// builds it and hands it on.
package com.stripe.stripeterminal.internal.common.polling

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.time.Clock
import kotlinx.coroutines.CoroutineDispatcher

interface ReaderInfoPoller

class DefaultReaderInfoPoller(
    dispatcher: CoroutineDispatcher,
    clock: Clock,
    loggerFactory: LoggerFactory
) : ReaderInfoPoller
