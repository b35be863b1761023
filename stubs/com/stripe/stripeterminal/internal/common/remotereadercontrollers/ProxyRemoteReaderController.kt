// Stand-in for the SDK's controller of server-driven readers (a server that commands other machines): only handed on.
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

class ProxyRemoteReaderController
