package com.app.format

import java.lang.reflect.Modifier

/**
 * Prints an object as its class name and its instance fields, `Name(field=value, ...)`.
 */
object ObjectFormatter {
    @JvmStatic
    fun format(target: Any): String =
        target.javaClass.declaredFields
            .filterNot { Modifier.isStatic(it.modifiers) }
            .joinToString(", ", "${target.javaClass.simpleName}(", ")") {
                it.isAccessible = true
                "${it.name}=${it.get(target)}"
            }
}
