package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

/** Qualifies whether the Tap to Pay service is part of the app. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsTtpIncluded
