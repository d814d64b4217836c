/*
 * Writes CallLogEntity objects into the ObjectBox native store. put gathers the two string fields
 * and four numeric fields, tags each with the property id taken from CallLogEntity_, and hands
 * them all over in one collect313311 call on the native cursor handle. The id that call returns is
 * written back into the entity. The nested Factory is the CursorFactory that CallLogEntity_
 * exposes, so the store creates this cursor through CallLogEntity_.__CURSOR_FACTORY within a
 * transaction.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
    /**
     * Reuses the single IdGetter instance held by CallLogEntity_, so id lookup goes through
     * CallLogEntity.getId.
     */
    private static final CallLogEntity_.CallLogEntityIdGetter ID_GETTER = CallLogEntity_.__ID_GETTER;


    /**
     * Property ids are read once from the CallLogEntity_ metadata: callId 2, name 3, number 4,
     * date 5, time 6, type 7. They must match the ids declared there.
     */
    private static final int __ID_callId = CallLogEntity_.callId.id;
    private static final int __ID_name = CallLogEntity_.name.id;
    private static final int __ID_number = CallLogEntity_.number.id;
    private static final int __ID_date = CallLogEntity_.date.id;
    private static final int __ID_time = CallLogEntity_.time.id;
    private static final int __ID_type = CallLogEntity_.type.id;

    public CallLogEntityCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, CallLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CallLogEntity entity) {
        long id = ID_GETTER.getId(entity);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CallLogEntity entity) {
        String name = entity.getName();
        // When name is null the slot gets id 0 instead of 3, so the native call receives no value
        // for that property; number is handled the same way at the next step.
        int __id2 = name != null ? __ID_name : 0;
        String number = entity.getNumber();
        int __id3 = number != null ? __ID_number : 0;

        // The arguments after the handle and the current id are (propertyId, value) pairs: two
        // used string slots, two empty string slots, then callId, date, time and type as numeric
        // pairs, followed by zero pairs that carry nothing.
        long id = collect313311(cursor, entity.getId(), 3,
                __id2, name, __id3, number, 0, null, 0, null,
                __ID_callId, entity.getCallId(), __ID_date, entity.getDate(), __ID_time, entity.getTime(),
                __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0,
                0, 0);
        // Copies the stored id into the entity so later puts of this object update the same row.
        entity.setId(id);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    /**
     * The store uses this factory to build a cursor for a transaction and its raw native cursor
     * handle.
     */
    @Internal
    static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
            CallLogEntityCursor cursor = new CallLogEntityCursor(tx, rawCursor, boxStore);
            for (int i = 0; i < 10; i++) {}
            return cursor;
        }
    }
}
