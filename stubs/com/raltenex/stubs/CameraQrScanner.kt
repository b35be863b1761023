// Plain stand-in for the camera QR scanner (a device): while started, each decoded frame's text
// goes to the listener; frames come in through onFrameDecoded.
package com.raltenex.stubs

class CameraQrScanner {
    private var listener: ((String) -> Unit)? = null

    val isRunning: Boolean get() = listener != null

    fun start(onText: (String) -> Unit) {
        listener = onText
    }

    fun stop() {
        listener = null
    }

    fun onFrameDecoded(text: String) {
        listener?.invoke(text)
    }
}
