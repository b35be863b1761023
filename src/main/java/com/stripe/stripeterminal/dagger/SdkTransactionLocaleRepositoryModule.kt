/*
 * Binds TransactionLocaleRepository to an SdkTransactionLocaleRepository built from the
 * application context.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module that provides the SDK's default TransactionLocaleRepository implementation.
 */
@Module
object SdkTransactionLocaleRepositoryModule {
    /**
     * Scoped as a singleton, so a locale set through any consumer is the one all consumers read.
     */
    @Provides
    @Singleton
    fun provideTransactionLocaleRepository(
        @ForApplication context: Context,
    ): TransactionLocaleRepository = SdkTransactionLocaleRepository(context)
}
