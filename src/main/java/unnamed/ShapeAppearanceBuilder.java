/*
 * Mutable holder of a shape's four corner treatments, four corner sizes and four edge treatments,
 * each listed clockwise from top-left. Every field starts as its own new instance, so no two
 * corners share an object.
 */
package unnamed;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * The corners and edges of a shape appearance being put together. It starts as the default
 * shape: rounded corners of size 0 and plain edges.
 */
public final class ShapeAppearanceBuilder {

  public CornerTreatment topLeftCornerTreatment = new RoundedCornerTreatment();

  public CornerTreatment topRightCornerTreatment = new RoundedCornerTreatment();

  public CornerTreatment bottomRightCornerTreatment = new RoundedCornerTreatment();

  public CornerTreatment bottomLeftCornerTreatment = new RoundedCornerTreatment();

  /**
   * A rounded treatment with size 0 still draws a sharp corner until a size is set.
   */
  public CornerSize topLeftCornerSize = new AbsoluteCornerSize(0.0F);

  public CornerSize topRightCornerSize = new AbsoluteCornerSize(0.0F);

  public CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0.0F);

  public CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);

  public EdgeTreatment topEdgeTreatment = new EdgeTreatment();

  public EdgeTreatment rightEdgeTreatment = new EdgeTreatment();

  public EdgeTreatment bottomEdgeTreatment = new EdgeTreatment();

  public EdgeTreatment leftEdgeTreatment = new EdgeTreatment();

  /**
   * Java runs the field initializers in both constructors, so the int one also starts from these
   * defaults before the caller overwrites them.
   */
  public ShapeAppearanceBuilder() {}

  /** For a builder whose every field the caller sets. */
  public ShapeAppearanceBuilder(int ignored) {}
}
