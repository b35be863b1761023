/*
 * Attribute arrays that are read by index, in element order. In ShapeAppearance index 0 is
 * cornerFamily and index 5 is cornerSize; in MaterialShape 0 is shapeAppearance and 1 the overlay.
 * Reordering an array shifts every index.
 */
package unnamed;

import com.google.android.material.R;

/**
 * The Material attribute sets that ShapeAppearanceModel reads, each in the order of the indices
 * that it reads them at.
 */
final class Styleable {

  private Styleable() {}

  static final int[] ShapeAppearance = {
      R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight,
      R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize,
      R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft,
      R.attr.cornerSizeTopRight};

  static final int[] MaterialShape = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
}
