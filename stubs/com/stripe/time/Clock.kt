// Stand-in for the SDK's clock: only handed on.
package com.stripe.time

class Clock
