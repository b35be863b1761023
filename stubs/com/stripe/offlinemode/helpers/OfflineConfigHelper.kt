// Stand-in for the SDK's offline configuration helper (the configuration comes from the SDK's servers): only handed on.
package com.stripe.offlinemode.helpers

class OfflineConfigHelper
