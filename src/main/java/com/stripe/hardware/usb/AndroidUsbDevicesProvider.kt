/*
 * Exposes the devices a UsbManager reports through a UsbDevicesProvider.
 */
package com.stripe.hardware.usb

import android.hardware.usb.UsbManager

/**
 * Create [UsbDevicesProvider] from [UsbManager].
 *
 * @return an instance of [UsbDevicesProvider]
 */
val UsbManager.devicesProvider: UsbDevicesProvider
    get() = UsbDevicesProvider {
        // Copies the attached devices into a new list each time the provider runs.
        deviceList.values.toList()
    }
