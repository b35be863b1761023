package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

/** Qualifies the application-wide CoroutineScope. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
