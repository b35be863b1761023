// Stand-ins for the health-logging messages of the offline domain (their schema belongs to the
// SDK's logging server); they only name a health logger's types.
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline

class OfflineDomain {
    class Builder
}

class DiscreteScope {
    class Builder
}
