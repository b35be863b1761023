// Stand-ins for the SDK's API client and its request factory (the SDK's servers cannot be had):
// only handed on.
package com.stripe.stripeterminal.internal.common.api

class ApiClient

class ApiRequestFactory
