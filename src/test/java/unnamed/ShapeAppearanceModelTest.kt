/*
 * Tests ShapeAppearanceModel: building one from a shape style plus an optional overlay with a
 * fallback corner size, deciding whether a model is a plain round rectangle within given bounds,
 * and copying a model to a builder. Corner sizes are compared both as objects and as pixel values
 * resolved against shared 100 by 40 bounds.
 */
package unnamed

import android.graphics.RectF
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeAppearanceModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Relative corner sizes resolve against the shorter side, 40 here.
     */
    private val bounds = RectF(0f, 0f, 100f, 40f)
    /**
     * This size is used when no corner size is found in the styles.
     */
    private val fallback = AbsoluteCornerSize(7f)

    @Test
    fun readsCornersFromAStyleWithItsOverlay() {
        val builder = ShapeAppearanceModel.createBuilderWithDefaults(
            context, R.style.ShapeAppearance_Lib_Card, R.style.ShapeAppearanceOverlay_Lib_Card, fallback)
        // 4dp in pixels at the test display's density.
        val px = 4f * context.resources.displayMetrics.density

        // The overlay's 50% top-left size is relative; the other corners take the shared 4dp.
        assertEquals(RelativeCornerSize(0.5f), builder.topLeftCornerSize)
        // 50% of the 40px short side is 20px.
        assertEquals(20f, builder.topLeftCornerSize.getCornerSize(bounds))
        assertEquals(AbsoluteCornerSize(px), builder.topRightCornerSize)
        assertEquals(AbsoluteCornerSize(px), builder.bottomLeftCornerSize)
        // The cut bottom-right corner comes from the overlay, since without it that corner is
        // rounded.
        assertTrue(builder.bottomRightCornerTreatment is CutCornerTreatment)
        assertTrue(builder.topLeftCornerTreatment is RoundedCornerTreatment)
        assertTrue(builder.bottomLeftCornerTreatment is RoundedCornerTreatment)
    }

    @Test
    fun fallsBackToTheDefaultSizeWithoutStyleOrOverlay() {
        val plain = ShapeAppearanceModel.createBuilderWithDefaults(
            context, R.style.ShapeAppearance_Lib_Card, 0, fallback)
        assertEquals(AbsoluteCornerSize(4f * context.resources.displayMetrics.density), plain.topLeftCornerSize)
        assertTrue(plain.bottomRightCornerTreatment is RoundedCornerTreatment)

        val unstyled = ShapeAppearanceModel.createBuilderWithDefaults(
            context, R.style.ShapeAppearanceOverlay_Lib_Card, 0, fallback)
        // This style sets no shared corner size, so the builder holds the fallback instance
        // itself.
        assertSame(fallback, unstyled.topRightCornerSize)
    }

    @Test
    fun tellsARoundRect() {
        val model = ShapeAppearanceModel()
        // A model built with defaults counts as a round rectangle.
        assertTrue(model.isRoundRect(bounds))

        model.topLeftCornerSize = RelativeCornerSize(0.1f)
        model.topRightCornerSize = AbsoluteCornerSize(4f)
        model.bottomLeftCornerSize = AbsoluteCornerSize(4f)
        model.bottomRightCornerSize = AbsoluteCornerSize(4f)
        // 10% of the 40px short side is 4px, so the sizes are equal.
        assertTrue(model.isRoundRect(bounds))
        // On 100 by 100 bounds, 10% is 10px against the other corners' 4px, so the corners differ.
        assertFalse(model.isRoundRect(RectF(0f, 0f, 100f, 100f)))

        // Even a subclass that overrides nothing counts as a non-plain edge.
        model.leftEdgeTreatment = object : EdgeTreatment() {}
        assertFalse(model.isRoundRect(bounds))
        model.leftEdgeTreatment = EdgeTreatment()
        // With the edge restored, a single cut corner is enough to stop the model from counting as
        // rounded.
        model.bottomLeftCornerTreatment = CutCornerTreatment()
        assertFalse(model.hasRoundedCorners())
        assertFalse(model.isRoundRect(bounds))
    }

    @Test
    fun copiesToABuilder() {
        val model = ShapeAppearanceModel()
        model.bottomRightCornerSize = AbsoluteCornerSize(3f)
        val builder = model.toBuilder()
        // The builder holds the model's own instances rather than copies.
        assertSame(model.bottomRightCornerSize, builder.bottomRightCornerSize)
        assertSame(model.leftEdgeTreatment, builder.leftEdgeTreatment)
    }
}
