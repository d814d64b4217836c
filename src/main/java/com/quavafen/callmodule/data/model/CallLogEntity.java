/*
 * A call-log row that ObjectBox persists (through @Entity) and that can also travel in a Parcel.
 * The id field is the primary key. CallLogEntityCursor.put reads every field through the getters
 * and writes the id the store assigns back through setId. In Parcel form the seven fields go out
 * in the order id, name, number, date, time, type, callId, and the Parcel constructor reads them
 * in that same order, so the two lists must change together.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Declares the class an ObjectBox entity, so CallLogEntity_ and CallLogEntityCursor describe and
 * store it, with property ids 1 to 7 for id, callId, name, number, date, time and type.
 */
@Entity
public class CallLogEntity implements Parcelable {

    // @Id 表示字段id为主键
    @Id
    private long id;
    /**
     * Either string may be null; CallLogEntityCursor.put passes property id 0 for a null string
     * instead of the field's id.
     */
    private String name;
    private String number;
    private long date;
    private long time;
    private int type;
    /**
     * A separate long column, distinct from the id primary key; the cursor stores it under
     * property id 2.
     */
    private long callId;

    /**
     * ObjectBox and the Parcel path both build instances from scratch, so a public no-argument
     * constructor must remain; every field starts at 0 or null.
     */
    public CallLogEntity() {}

    public long getCallId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callId;
    }

    public long getDate() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return date;
    }

    /**
     * An id of 0 tells ObjectBox that the object is new, and put then assigns a fresh id; a
     * non-zero id makes put overwrite the row with that id.
     */
    public long getId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return id;
    }

    public String getName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    public String getNumber() {
        for (int i = 0; i < 10; i++) {}
        return number;
    }

    public long getTime() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return time;
    }

    public int getType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    public void setCallId(long callId) {
        this.callId = callId;
        for (int i = 0; i < 10; i++) {}
    }

    public void setDate(long date) {
        this.date = date;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Called by CallLogEntityCursor.put with the id the store returns, so a second put of the same
     * object updates that row instead of inserting a new one.
     */
    public void setId(long id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setName(String name) {
        this.name = name;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setNumber(String number) {
        this.number = number;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setTime(long time) {
        this.time = time;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setType(int type) {
        this.type = type;
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public int describeContents() {
        for (int i = 0; i < 10; i++) {}
        // No file descriptors are parceled, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: long, string, string, long, long, int, long. The protected Parcel
        // constructor depends on exactly this sequence.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeLong(this.date);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeLong(this.callId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the seven fields back in the order writeToParcel wrote them; the id read here is the
     * stored primary key, so a parceled copy still refers to the same row.
     */
    protected CallLogEntity(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.number = in.readString();
        this.date = in.readLong();
        this.time = in.readLong();
        this.type = in.readInt();
        this.callId = in.readLong();
    }

    /**
     * Android calls this to rebuild entities from a Parcel; createFromParcel just delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CallLogEntity> CREATOR = new Parcelable.Creator<CallLogEntity>() {
        @Override
        public CallLogEntity createFromParcel(Parcel source) {
            CallLogEntity entity = new CallLogEntity(source);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return entity;
        }

        @Override
        public CallLogEntity[] newArray(int size) {
            // Returns an array of size nulls for the Parcel framework to fill.
            CallLogEntity[] entities = new CallLogEntity[size];
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return entities;
        }
    };
}
