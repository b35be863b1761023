/*
 * A test with no assertions that serves as a runnable start. It reuses launchApp from
 * AppTestSupport, and the native graphics mode makes drawing the decor view produce rendered
 * pixels.
 */
package com.raltenex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches MainActivity as the launcher does, then writes target/screenshot.png and the
 * URL its WebView loaded to target/loaded-url.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launchApp()
        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out width and height. createBitmap throws if
        // either is zero, so this relies on launchApp having finished layout.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target folder is resolved against the test run's working directory. PNG is lossless,
        // so the quality of 100 has no effect.
        File("target").mkdirs()
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = shadowOf(activity.webView!!).lastLoadedUrl
        File("target/loaded-url.txt").writeText(url + "\n")
        println("MainActivity's WebView loaded $url")
    }
}
