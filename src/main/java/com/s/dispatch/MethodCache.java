package com.s.dispatch;

/**
 * The code's hidden helper methods, looked up by number. Resolving one means decoding a hidden
 * name, which this project does not do (see the rule on hidden strings): nothing is cached, and
 * resolve fails.
 */
public final class MethodCache {
    private MethodCache() {
    }

    public static Object lookup(int key) {
        return null;
    }

    public static Object resolve(int first, char second, int third, int key, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new UnsupportedOperationException("hidden method " + key + " is not decoded");
    }
}
