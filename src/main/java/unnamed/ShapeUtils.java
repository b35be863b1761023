/*
 * Maps a corner family int to a new treatment: CornerFamily.CUT gives a cut corner, while ROUNDED
 * or any unknown value, such as 7, gives a rounded one.
 */
package unnamed;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

final class ShapeUtils {

  private ShapeUtils() {}

  /** The treatment of a corner family: cut corners for CUT, rounded ones otherwise. */
  static CornerTreatment createCornerTreatment(int cornerFamily) {
    return cornerFamily == CornerFamily.CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
  }
}
