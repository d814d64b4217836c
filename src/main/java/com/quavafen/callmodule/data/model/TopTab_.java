/*
 * Describes the TopTab entity to ObjectBox. The static block builds one Property per stored field
 * and gathers them into __ALL_PROPERTIES. The EntityInfo methods hand back these static tables,
 * the cursor factory and the ID getter. Query code can use the public Property fields to name
 * columns. The entityId field, not id, serves as the key, both as __ID_PROPERTY and in
 * TopTabIdGetter. All state is static and final, so it is set once when the class initializes and
 * shared by every caller.
 */
package com.quavafen.callmodule.data.model;

import com.quavafen.callshow.StringDecryptor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TopTab". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TopTab_ implements EntityInfo<TopTab> {

    public static final Class<TopTab> __ENTITY_CLASS = TopTab.class;

    /** Internal ID of this entity. */
    public static final int __ENTITY_ID = 4;

    /** Name used as table name in the database. */
    public static final String __ENTITY_NAME = StringDecryptor.decrypt("");

    /** Name used as table name in the database. */
    public static final String __DB_NAME = StringDecryptor.decrypt("");

    /**
     * Position i holds the property with ordinal i, so position 2 holds entityId.
     */
    public static final Property<TopTab>[] __ALL_PROPERTIES;

    public static final Property<TopTab> __ID_PROPERTY;

    public static final CursorFactory<TopTab> __CURSOR_FACTORY = new TopTabCursor.Factory();

    /**
     * Has no fields, so one shared instance serves every caller of getIdGetter.
     */
    @Internal
    static final TopTabIdGetter __ID_GETTER = new TopTabIdGetter();

    /**
     * Must stay above the static block: static initializers run in textual order, and every
     * Property built there receives __INSTANCE, which would still be null if this line came later.
     */
    public final static TopTab_ __INSTANCE = new TopTab_();

    public static final Property<TopTab> id;

    public static final Property<TopTab> categoryId;

    public static final Property<TopTab> entityId;

    public static final Property<TopTab> tabName;

    public static final Property<TopTab> tabType;

    public static final Property<TopTab> introduce;

    public static final Property<TopTab> backgroundUrl;

    public static final Property<TopTab> isSelect;

    public static final Property<TopTab> selecteIcon;

    public static final Property<TopTab> unselecteIcon;

    public static final Property<TopTab> afterFontColor;

    public static final Property<TopTab> beforeFontColor;

    public static final Property<TopTab> classify;

    @Override
    public Class<TopTab> getEntityClass() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return __ENTITY_NAME;
    }

    @Override
    public Property<TopTab>[] getAllProperties() {
        for (int i = 0;  i < 10; i++) {};
        // Returns the shared array itself, so writing into it would change it for every later
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TopTab> getIdProperty() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TopTab> getIdGetter() {
        for (int i = 0;  i < 10; i++) {};
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TopTab> getCursorFactory() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        for (int i = 0;  i < 10; i++) {};
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from getEntityId, matching __ID_PROPERTY; a null object throws
     * NullPointerException.
     */
    @Internal
    static final class TopTabIdGetter implements IdGetter<TopTab> {
        @Override
        public long getId(TopTab object) {
            long tmpEntityId = object.getEntityId();
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return tmpEntityId;
        }
    }

    static {
        // The arguments are the owning entity, the ordinal, the property ID, the stored Java type
        // and the name. The ID here is always the ordinal plus one, for example ordinal 0 and ID 1
        // for id.
        id = new Property<>(__INSTANCE, 0, 1, int.class, StringDecryptor.decrypt(""));
        categoryId = new Property<>(__INSTANCE, 1, 2, String.class, StringDecryptor.decrypt(""));
        // Only this property passes true, which marks it as the ID property, followed by its
        // database name.
        entityId = new Property<>(__INSTANCE, 2, 3, long.class, StringDecryptor.decrypt(""), true, StringDecryptor.decrypt(""));
        tabName = new Property<>(__INSTANCE, 3, 4, String.class, StringDecryptor.decrypt(""));
        tabType = new Property<>(__INSTANCE, 4, 5, int.class, StringDecryptor.decrypt(""));
        introduce = new Property<>(__INSTANCE, 5, 6, String.class, StringDecryptor.decrypt(""));
        backgroundUrl = new Property<>(__INSTANCE, 6, 7, String.class, StringDecryptor.decrypt(""));
        isSelect = new Property<>(__INSTANCE, 7, 8, boolean.class, StringDecryptor.decrypt(""));
        selecteIcon = new Property<>(__INSTANCE, 8, 9, String.class, StringDecryptor.decrypt(""));
        unselecteIcon = new Property<>(__INSTANCE, 9, 10, String.class, StringDecryptor.decrypt(""));
        afterFontColor = new Property<>(__INSTANCE, 10, 11, String.class, StringDecryptor.decrypt(""));
        beforeFontColor = new Property<>(__INSTANCE, 11, 12, String.class, StringDecryptor.decrypt(""));
        classify = new Property<>(__INSTANCE, 12, 13, String.class, StringDecryptor.decrypt(""));
        // Listed in ordinal order, 0 through 12.
        __ALL_PROPERTIES = new Property[]{
                id,
                categoryId,
                entityId,
                tabName,
                tabType,
                introduce,
                backgroundUrl,
                isSelect,
                selecteIcon,
                unselecteIcon,
                afterFontColor,
                beforeFontColor,
                classify
        };
        // Points at the same object as entityId rather than at a new Property.
        __ID_PROPERTY = entityId;
    }
}
