/*
 * Builds a table from LifecycleImpact ordinal to case number, once at class load: ADDING 1,
 * REMOVING 2, NONE 3.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController.Operation.LifecycleImpact;

/**
 * Switch table mapping each {@link LifecycleImpact} constant to its case index.
 */
public abstract class LifecycleImpactSwitchMap {
    public static final int[] CASE_INDEX;

    static {
        int[] table = new int[LifecycleImpact.values().length];
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 rather than failing
        // class initialization.
        try {
            table[LifecycleImpact.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleImpact.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleImpact.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        CASE_INDEX = table;
    }
}
