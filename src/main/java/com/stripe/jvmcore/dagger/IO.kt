package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

/** Qualifies the CoroutineDispatcher for blocking IO. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IO
