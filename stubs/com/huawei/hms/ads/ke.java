/* Stand-in for the ad SDK (an ad service, not rebuilt here): reflection; null on any failure. */
package com.huawei.hms.ads;

public final class ke {
    public static Class<?> Code(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Object Code(Object target, Class<?> type, String method, Class<?>[] parameterTypes, Object[] args) {
        try {
            return type.getMethod(method, parameterTypes).invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
