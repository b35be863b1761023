/*
 * Linear smooth scroller whose hooks report no scroll direction and zero distance on both axes,
 * whatever the target position or view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that never moves: it gives no scroll vector and zero distances.
 */

public final class NullSmoothScroller extends LinearSmoothScroller {

    public NullSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Returns null for every position, so the base scroller gets no direction toward the target.
     */
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    /**
     * Returning 0 on both axes means no distance is asked for to bring the found view into view.
     */
    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

}
