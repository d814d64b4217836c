/*
 * Holds one wallpaper category's fields (a string categoryId, a numeric id, name, description,
 * type and a selected flag) as a plain mutable bean. Each getter returns its field, and each
 * setter overwrites it without checks. It implements Serializable so the whole object, with every
 * field, can be written through Java object serialization.
 */
package com.quavafen.callmodule.data.model;

import java.io.Serializable;

public class WallPaperCategoryBean implements Serializable {
    /**
     * Kept separate from the int id field below; nothing in the class links the two.
     */
    private String categoryId;
    private String desc;
    private int id;
    /**
     * Backs the isSelect getter and the setSelect setter; new objects start false.
     */
    private boolean isSelect;
    private String name;
    private int type;

    public String getCategoryId() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return categoryId;
    }

    public String getDesc() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        return desc;
    }

    public int getId() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        return id;
    }

    public String getName() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        return name;
    }

    public int getType() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return type;
    }

    public boolean isSelect() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        return isSelect;
    }

    public void setCategoryId(String categoryId) {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        this.categoryId = categoryId;
    }

    public void setDesc(String desc) {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        this.desc = desc;
    }

    public void setId(int id) {
        for (int i = 0;  i < 10; i++) {};
        this.id = id;
    }

    public void setName(String name) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        this.name = name;
    }

    /**
     * Writes the isSelect field, so callers pair it with isSelect, as there is no getSelect
     * method.
     */
    public void setSelect(boolean select) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        isSelect = select;
    }

    public void setType(int type) {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        this.type = type;
    }
}
