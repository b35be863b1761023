// Stand-in for the SDK's feature-flag repository (flags come from the SDK's servers): only handed on.
package com.stripe.jvmcore.featureflag

class FeatureFlagsRepository
