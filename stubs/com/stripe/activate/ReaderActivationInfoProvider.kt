// Stand-in for the SDK's reader activation info (given by the SDK's servers): only handed on.
package com.stripe.activate

class ReaderActivationInfoProvider
