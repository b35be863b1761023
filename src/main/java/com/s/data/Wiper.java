package com.s.data;

public final class Wiper {
    private Wiper() {
    }

    public static void wipe(Wipeable target) {
        if (target != null) {
            target.wipe();
        }
    }
}
