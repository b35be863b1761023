/*
 * Holds a response value together with the type it is expected to be read as; two containers are
 * equal only when both fields are equal.
 */
package unnamed

import io.ktor.util.reflect.TypeInfo

class HttpResponseContainer(val expectedType: TypeInfo, val response: Any) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is HttpResponseContainer -> false
        else -> expectedType == other.expectedType &&
                response == other.response
    }

    /**
     * The hash is built from the same two fields that equals compares, so equal containers always
     * hash alike.
     */
    override fun hashCode() = expectedType.hashCode() * 31 + response.hashCode()

    override fun toString() = "HttpResponseContainer(expectedType=$expectedType, response=$response)"
}
