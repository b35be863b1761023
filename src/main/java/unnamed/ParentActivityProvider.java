package unnamed;

import android.content.Intent;

/**
 * Provides an intent for the parent.
 */
public interface ParentActivityProvider {

    /**
     * Supply an intent representing the parent activity.
     */
    Intent getSupportParentActivityIntent();
}
