// Stand-in for the SDK's provider of the active connection type: only handed on.
package com.stripe.stripeterminal.internal.common

class ActiveConnectionTypeProvider
