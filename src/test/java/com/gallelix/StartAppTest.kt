package com.gallelix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrotra.TestBackend
import com.syrotra.TestBackend.navHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: the app from its launcher activity, with the backend stand-in; prints and pictures the first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun startTheApp() {
        println("Backend stand-in: ${TestBackend.backend.url}")
        val activity = TestBackend.launchApp().visible().get()
        assertEquals(R.id.welcomeFragment, activity.navHost().navController.currentDestination!!.id)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        val root = activity.window.decorView
        collect(root)
        println("First screen shows: $texts")
        assertTrue(texts.containsAll(listOf("Sign up", "Sign in")))
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${File("target/first-screen.png").absolutePath}")
    }
}
