// Stand-in for the SDK's connection token repository (tokens come from the SDK's servers): only handed on.
package com.stripe.stripeterminal.internal.common.tokenrepositories

class ConnectionTokenRepository
