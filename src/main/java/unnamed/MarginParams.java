/*
 * Margin layout params that add an anchor view id and a gravity to the standard margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
  public int anchorId;

  public int gravity;

  public MarginParams(ViewGroup.LayoutParams p) {
    super(p);
  }

  /**
   * Copies margins and gravity from source; anchorId keeps its default of 0.
   */
  public MarginParams(MarginParams source) {
    super(source);
    this.gravity = source.gravity;
  }

  public MarginParams(int width, int height) {
    super(width, height);
  }

  public MarginParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }
}
