package com.s.payment

import com.s.util.TextResource

/**
 * A titled group of payment methods on the pay-with list.
 */
class PaymentSection(val title: TextResource)
