// Stand-ins for the SDK's transaction state (payments run against the card reader and the SDK's
// servers): only handed on.
package com.stripe.transaction

class TransactionRepository

class SettingsRepository

class ChargeAttemptManager
