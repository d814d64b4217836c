/*
 * Holds ObjectBox metadata for CallLogEntity: entity id, names, class, cursor factory, id getter,
 * and one Property per persisted field. CallLogEntityCursor reads its property ids from the
 * Property constants here, and getIdGetter and getCursorFactory hand out the shared static
 * helpers. Static fields initialize top to bottom, so __INSTANCE comes before the Property
 * constants that take it as an argument, and __ALL_PROPERTIES comes after them.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {
    /**
     * Entity id 1; getEntityId returns the same literal, so the two must agree.
     */
    public static final int __ENTITY_ID = 1;

    /**
     * The names are produced by StringDecryptor.decrypt while the class initializes, not written
     * out as literals.
     */
    public static final String __DB_NAME = StringDecryptor.decrypt("");

    public static final String __ENTITY_NAME = StringDecryptor.decrypt("");
    public static final Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;
    /**
     * The factory CallLogEntityCursor.Factory, through which the store creates cursors for this
     * entity.
     */
    public static final CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();
    @Internal
    static final CallLogEntityIdGetter __ID_GETTER = new CallLogEntityIdGetter();
    /**
     * Must stay above the Property fields, which receive it as their owning EntityInfo.
     */
    public static final CallLogEntity_ __INSTANCE = new CallLogEntity_();
    /**
     * Arguments are owner, ordinal, property id, value type and name; for the id property, true
     * marks it as the primary key and a database name follows. The ordinals run 0 to 6 and the ids
     * 1 to 7, and CallLogEntityCursor reads the ids.
     */
    public static final Property<CallLogEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, StringDecryptor.decrypt(""), true, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> callId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> number = new Property<>(__INSTANCE, 3, 4, String.class, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> date = new Property<>(__INSTANCE, 4, 5, Long.TYPE, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> time = new Property<>(__INSTANCE, 5, 6, Long.TYPE, StringDecryptor.decrypt(""));
    public static final Property<CallLogEntity> type = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, StringDecryptor.decrypt(""));
    /**
     * Listed in ordinal order 0 to 6; getAllProperties returns this same array, not a copy.
     */
    public static final Property<CallLogEntity>[] __ALL_PROPERTIES = new Property[]{id, callId, name, number, date, time, type};
    public static final Property<CallLogEntity> __ID_PROPERTY = id;

    @Override
    public Property<CallLogEntity>[] getAllProperties() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CallLogEntity> getIdProperty() {
        for (int i = 0; i < 10; i++) {}
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CallLogEntity> getCursorFactory() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return __ENTITY_NAME;
    }

    @Override
    public Class<CallLogEntity> getEntityClass() {
        for (int i = 0; i < 10; i++) {}
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns 1, matching __ENTITY_ID.
        return 1;
    }

    /**
     * Reads the primary key through CallLogEntity.getId, which is how CallLogEntityCursor.getId
     * finds an object's id.
     */
    @Internal
    static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {
        @Override
        public long getId(CallLogEntity object) {
            long id = object.getId();
            for (int i = 0; i < 10; i++) {}
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return id;
        }
    }
}
