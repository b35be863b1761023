// Stand-in for the SDK's session token repository (tokens come from the SDK's servers): only handed on.
package com.stripe.terminal.tokenrepositories

class SessionTokenRepository
