/*
 * Holds a Material shape as four corner treatments, four corner sizes and four edge treatments.
 * Static helpers read shape attributes from a theme and turn them into a ShapeAppearanceBuilder.
 * builderFromAttributes finds the style ids, and createBuilderWithDefaults resolves each corner
 * through a fallback chain. Instance methods test whether the shape is a plain round rectangle and
 * copy the fields back into a builder. The int constructor leaves every field null.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Class representing the shape of a Material component.
 */
public class ShapeAppearanceModel {

  public CornerTreatment topLeftCornerTreatment;

  public CornerTreatment topRightCornerTreatment;

  public CornerTreatment bottomRightCornerTreatment;

  public CornerTreatment bottomLeftCornerTreatment;

  public CornerSize topLeftCornerSize;

  public CornerSize topRightCornerSize;

  public CornerSize bottomRightCornerSize;

  public CornerSize bottomLeftCornerSize;

  public EdgeTreatment topEdgeTreatment;

  public EdgeTreatment rightEdgeTreatment;

  public EdgeTreatment bottomEdgeTreatment;

  public EdgeTreatment leftEdgeTreatment;

  /**
   * Defaults: rounded corners of size 0 and plain edges, which draws a sharp rectangle.
   */
  public ShapeAppearanceModel() {
    topLeftCornerTreatment = new RoundedCornerTreatment();
    topRightCornerTreatment = new RoundedCornerTreatment();
    bottomRightCornerTreatment = new RoundedCornerTreatment();
    bottomLeftCornerTreatment = new RoundedCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0.0F);
    topRightCornerSize = new AbsoluteCornerSize(0.0F);
    bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
    bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
    topEdgeTreatment = new EdgeTreatment();
    rightEdgeTreatment = new EdgeTreatment();
    bottomEdgeTreatment = new EdgeTreatment();
    leftEdgeTreatment = new EdgeTreatment();
  }

  /**
   * Sets only the corner treatments and sizes on the builder; edge treatments are not touched
   * here.
   */
  public static ShapeAppearanceBuilder createBuilderWithDefaults(
      Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId,
      AbsoluteCornerSize defaultCornerSize) {
    // Ensure we are using the correctly themed context rather than the context that was passed in.
    context = new ContextThemeWrapper(context, shapeAppearanceResId);
    // An overlay id of 0 means there is no overlay; applyStyle with force true lets the overlay's
    // values replace those of the base style.
    if (shapeAppearanceOverlayResId != 0) {
      context.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
    }
    TypedArray a =
        context.obtainStyledAttributes(Styleable.ShapeAppearance);
    try {
      // Each corner falls back to the shared family at index 0, and that falls back to 0. For
      // example, if only index 0 is set to 1, all four corners get family 1.
      int cornerFamily = a.getInt(0, 0);
      int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
      int cornerFamilyTopRight = a.getInt(4, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);
      // Sizes chain the same way: a corner attribute, then the shared size at index 5, then
      // defaultCornerSize. With only index 5 set, every corner takes that size.
      CornerSize cornerSize = getCornerSize(a, 5, defaultCornerSize);
      CornerSize cornerSizeTopLeft = getCornerSize(a, 8, cornerSize);
      CornerSize cornerSizeTopRight = getCornerSize(a, 9, cornerSize);
      CornerSize cornerSizeBottomRight = getCornerSize(a, 7, cornerSize);
      CornerSize cornerSizeBottomLeft = getCornerSize(a, 6, cornerSize);
      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
      builder.topLeftCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyTopRight);
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCornerTreatment = ShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;
    } finally {
      // Recycling in finally returns the TypedArray even if reading throws, and after the builder
      // has been filled.
      a.recycle();
    }
  }

  /**
   * Create a {@link ShapeAppearanceBuilder} based on attributes that are given to indicate the
   * corners and edges.
   */
  public static ShapeAppearanceBuilder builderFromAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // A missing size attribute therefore gives zero-size corners.
    AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0.0F);
    TypedArray a =
        context.obtainStyledAttributes(
            attrs,
            Styleable.MaterialShape,
            defStyleAttr,
            defStyleRes);
    // getResourceId returns 0 when an attribute is unset, and an overlay of 0 is skipped later.
    int shapeAppearanceResId = a.getResourceId(0, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
    // Recycled before the next call because only the two ids are needed from it.
    a.recycle();
    return createBuilderWithDefaults(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /**
   * Returns a density pixel size value for the given corner attribute at the given TypedArray's
   * index.
   *
   * <p>If the value is not set, then the given defaultValue is returned.
   */
  public static CornerSize getCornerSize(
      TypedArray a,
      int index,
      CornerSize defaultValue) {
    // peekValue returns null when the attribute is absent, which selects the default.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    // A dimension becomes absolute pixels for the display: 4dp at density 2 gives 8. A fraction
    // such as 50% becomes relative size 0.5. Any other type falls back to the default.
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Supports fractions values by interpreting the fraction value as a percentage corner size.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }

    return defaultValue;
  }

  /**
   * Returns {@code true} if all corners of this {@link ShapeAppearanceModel} are instances of
   * {@link RoundedCornerTreatment}.
   */
  public final boolean hasRoundedCorners() {
    // instanceof lets subclasses of RoundedCornerTreatment count as rounded.
    return topRightCornerTreatment instanceof RoundedCornerTreatment
        && topLeftCornerTreatment instanceof RoundedCornerTreatment
        && bottomRightCornerTreatment instanceof RoundedCornerTreatment
        && bottomLeftCornerTreatment instanceof RoundedCornerTreatment;
  }

  /**
   * Returns {@code true} if this shape is equivalent to a round rectangle.
   */
  public final boolean isRoundRect(RectF bounds) {
    // Edges use exact class equality, so any EdgeTreatment subclass fails this test, unlike the
    // corner check.
    boolean edgeTreatmentsSupportCornerPathsRounding =
        leftEdgeTreatment.getClass().equals(EdgeTreatment.class)
            && rightEdgeTreatment.getClass().equals(EdgeTreatment.class)
            && topEdgeTreatment.getClass().equals(EdgeTreatment.class)
            && bottomEdgeTreatment.getClass().equals(EdgeTreatment.class);
    // Sizes are resolved against the bounds and compared with exact float equality. A relative and
    // an absolute size may therefore match for one bounds and differ for another.
    float cornerSize = topLeftCornerSize.getCornerSize(bounds);
    boolean cornerSizesAreEqual =
        topRightCornerSize.getCornerSize(bounds) == cornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == cornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == cornerSize;
    return edgeTreatmentsSupportCornerPathsRounding
        && cornerSizesAreEqual
        && hasRoundedCorners();
  }

  /**
   * Returns a {@link ShapeAppearanceBuilder} initialized with the shape information from this {@link
   * ShapeAppearanceModel}
   */
  public final ShapeAppearanceBuilder toBuilder() {
    // Copies references, so the builder and this model share the same treatment and size objects.
    ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
    builder.topLeftCornerTreatment = topLeftCornerTreatment;
    builder.topRightCornerTreatment = topRightCornerTreatment;
    builder.bottomRightCornerTreatment = bottomRightCornerTreatment;
    builder.bottomLeftCornerTreatment = bottomLeftCornerTreatment;
    builder.topLeftCornerSize = topLeftCornerSize;
    builder.topRightCornerSize = topRightCornerSize;
    builder.bottomRightCornerSize = bottomRightCornerSize;
    builder.bottomLeftCornerSize = bottomLeftCornerSize;
    builder.topEdgeTreatment = topEdgeTreatment;
    builder.rightEdgeTreatment = rightEdgeTreatment;
    builder.bottomEdgeTreatment = bottomEdgeTreatment;
    builder.leftEdgeTreatment = leftEdgeTreatment;
    return builder;
  }

  @Override
  public final String toString() {
    // Prints only the four corner sizes, in the order top-left, top-right, bottom-right,
    // bottom-left; treatments and edges are left out.
    return "[" + topLeftCornerSize + ", " + topRightCornerSize + ", " + bottomRightCornerSize
        + ", " + bottomLeftCornerSize + "]";
  }

  /** Creates a model whose fields are left unset. */
  public ShapeAppearanceModel(int ignored) {}
}
