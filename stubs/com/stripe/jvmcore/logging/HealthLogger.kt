// Stand-in for the SDK's health logger (its reports go to the SDK's servers): only handed on.
package com.stripe.jvmcore.logging

class HealthLogger<D, DB, S, SB>
