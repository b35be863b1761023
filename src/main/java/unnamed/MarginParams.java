package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
  public int anchorId;

  public int gravity;

  public MarginParams(ViewGroup.LayoutParams p) {
    super(p);
    // Gravity starts at 0 here and is then overwritten from the source.
    this.gravity=0;
  }

  public MarginParams(MarginParams source) {
    super(source);
    this.gravity=0;
    this.gravity = source.gravity;
  }

  /**
   * anchorId and gravity keep their Java default of 0.
   */
  public MarginParams(int width, int height) {
    super(width, height);
  }

  public MarginParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }
}
