package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * Reads a declared field by reflection.
 */
public final class FieldHelp {
    private FieldHelp() {
    }

    /**
     * @return the value of the field named in the given class of the object, or null when there is none
     */
    public static Object getField(Object target, Class<?> clazz, String fieldName) {
        if (target == null || clazz == null || fieldName == null) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
