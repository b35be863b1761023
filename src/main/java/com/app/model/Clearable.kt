package com.app.model

/**
 * Data that can wipe what it holds.
 */
interface Clearable {
    fun clear()
}
