package com.galvevik.features;

/**
 * Which of the card's features are in use, one bit a feature.
 */
public final class FeatureState {
    private final int flags;

    public FeatureState(int flags) {
        this.flags = flags;
    }

    public FeatureState(FeatureState other) {
        this(other.flags);
    }

    @Override
    public String toString() {
        return "FeatureState(" + Integer.toBinaryString(flags) + ")";
    }
}
