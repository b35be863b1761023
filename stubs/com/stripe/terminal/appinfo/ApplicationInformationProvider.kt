// Stand-in for the SDK's application information provider: only handed on.
package com.stripe.terminal.appinfo

class ApplicationInformationProvider
