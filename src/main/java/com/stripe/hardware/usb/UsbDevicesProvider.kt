/*
 * A single method, so a lambda can supply the attached devices.
 */
package com.stripe.hardware.usb

import android.hardware.usb.UsbDevice

/**
 * Lists the USB devices attached now.
 */
fun interface UsbDevicesProvider {
    fun getDevices(): List<UsbDevice>
}
