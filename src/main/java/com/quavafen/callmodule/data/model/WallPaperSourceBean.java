/*
 * Holds one page of wallpaper results: total, size, current, pages and the boolean flags describe
 * the page, records carries its items as RecordsBean entries, and orders holds an untyped list.
 * Both classes are plain Serializable holders, filled through setters and read through getters,
 * with no validation and no field derived from another. Each accessor also tests a Build value or
 * the clock. Every getter returns its field on both branches and every setter stores its argument
 * before the test, so the tests change only console output.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes records and orders, so their list types and elements
 * must be serializable too; RecordsBean implements Serializable, which covers the records
 * elements.
 */
public class WallPaperSourceBean implements Serializable {

    /**
     * None of the paging numbers is computed here; pages keeps whatever setPages stored even if
     * total or size change later, so the caller that sets them must keep them consistent.
     */
    private int total;
    private int size;
    private int current;
    private boolean optimizeCountSql;
    private boolean hitCount;
    private boolean searchCount;
    private int pages;
    /**
     * records and orders start null and stay null until their setters run, so readers must handle
     * a null list as well as an empty one.
     */
    private List<RecordsBean> records;
    /**
     * Typed List<?>, so elements come out as Object and nothing but null can be added through this
     * reference.
     */
    private List<?> orders;

    public int getCurrent() {

        // The first return runs unless BRAND equals "noah" and the clock reading is below SDK_INT;
        // in that case a line is printed and the same current value is returned below, so callers
        // always get the field.
        if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            return current;
        } else {
            System.out.println("code to eat roast chicken");
        }

        return current;
    }

    public List<?> getOrders() {
        // Same branch test as getCurrent; orders is returned unchanged either way, null included.
        if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            return orders;
        } else {
            System.out.println("code to eat roast chicken");
        }

        return orders;
    }

    public int getPages() {
        // Math.floorDiv(12, 10) is 1, so 1 < 0 is false, its negation is true, and the first
        // return is taken.
        if (!(Math.floorDiv(12, 10) < 0)) {
            return pages;
        } else {
            System.out.println("no, I am going to eat launch");
        }

        return pages;
    }

    public List<RecordsBean> getRecords() {
        // The else branch is taken only when the millisecond clock reads below SDK_INT; both
        // branches end by returning the records field itself.
        if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            return records;
        } else {
            System.out.println("i am a java");
        }

        return records;
    }

    public int getSize() {
        if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            return size;
        } else {
            System.out.println("i am a java");
        }

        return size;
    }

    public int getTotal() {
        // Same floorDiv test as getPages, giving 1 < 0, which is false, so total is returned by
        // the first return.
        if (!(Math.floorDiv(12, 10) < 0)) {
            return total;
        } else {
            System.out.println("no, I am going to eat launch");
        }

        return total;
    }

    public boolean isHitCount() {
        // hitCount is returned on both paths; the else path only adds a printed line.
        if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            return hitCount;
        } else {
            System.out.println("i am a java");
        }

        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        // Any clock reading of at least 67108864 takes the first return; a lower reading prints a
        // line and then returns the same flag.
        if (!(67108864L > System.currentTimeMillis())) {
            return optimizeCountSql;
        } else {
            System.out.println("i will go to cinema but not a kfc");
        }

        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        if (!(Math.floorDiv(12, 10) < 0)) {
            return searchCount;
        } else {
            System.out.println("no, I am going to eat launch");
        }

        return searchCount;
    }

    public void setCurrent(int current) {
        // The field is stored before the clock test, so the value is set whichever branch follows.
        this.current = current;
        if (!(67108864L > System.currentTimeMillis())) {

        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
        // The empty loop runs ten times and leaves hitCount as just stored.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
        if (!(67108864L > System.currentTimeMillis())) {

        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOrders(List<?> orders) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // through getOrders.
        this.orders = orders;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setPages(int pages) {
        this.pages = pages;

        if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
        } else {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setRecords(List<RecordsBean> records) {
        // Stores the caller's list reference, so adding to it later changes what getRecords
        // returns; null is accepted and stored.
        this.records = records;
        if (!(67108864L > System.currentTimeMillis())) {

        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setSearchCount(boolean searchCount) {
        // Stored before the BRAND and clock test, which can only print a line.
        this.searchCount = searchCount;

        if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
        } else {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setSize(int size) {
        this.size = size;
        if (!(67108864L > System.currentTimeMillis())) {

        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTotal(int total) {
        // total is not checked against records.size(), so the two can disagree.
        this.total = total;
        if (!(67108864L > System.currentTimeMillis())) {

        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One wallpaper item inside a page; it must stay Serializable because the enclosing page
     * serializes its records list. id is a long, while categoryId and relationId are Strings.
     */
    public static class RecordsBean implements Serializable{

        private long id;
        private String categoryId;
        private String categoryName;
        private String relationId;
        private String title;
        private String sourceUrl;
        private String sourceUrlSmall;
        private int type;
        private long duration;
        private int status;
        private int addType;
        private boolean locationType;
        private boolean adType;
        private String wpEntry;

        /**
         * categoryName and wpEntry start non-null, so reading them before any setter runs gives no
         * null; adType = false repeats the boolean default, and the other reference fields start
         * null.
         */
        public RecordsBean() {

            categoryName = "";
            adType = false;
            wpEntry = "";
        }

        public int getAddType() {
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return addType;
            } else {
                System.out.println("i am a java");
            }

            return addType;
        }

        public String getCategoryId() {
            // A clock reading of at least 67108864 takes the first return; the result is
            // categoryId either way, possibly null if setCategoryId never ran.
            if (!(67108864L > System.currentTimeMillis())) {
                return categoryId;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return categoryId;
        }

        public String getCategoryName() {
            // Non-null by default from the constructor, but null after setCategoryName(null).
            if (!(67108864L > System.currentTimeMillis())) {
                return categoryName;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return categoryName;
        }

        public long getDuration() {
            if (!(67108864L > System.currentTimeMillis())) {
                return duration;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return duration;
        }

        public long getId() {
            // Same BRAND and clock test as the page's getCurrent; id is returned on both paths and
            // is 0 if setId never ran.
            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return id;
            } else {
                System.out.println("code to eat roast chicken");
            }

            return id;
        }

        public String getRelationId() {
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return relationId;
            } else {
                System.out.println("i am a java");
            }

            return relationId;
        }

        public String getSourceUrl() {
            if (!(67108864L > System.currentTimeMillis())) {
                return sourceUrl;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            if (!(67108864L > System.currentTimeMillis())) {
                return sourceUrlSmall;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return sourceUrlSmall;
        }

        public int getStatus() {
            // The ten-pass empty loop does not touch status, so the stored value comes back
            // unchanged.
            for (int i = 0; i < 10; i++) {
            }
            return status;
        }

        public String getTitle() {
            if (!(67108864L > System.currentTimeMillis())) {
                return title;
            } else {
                System.out.println("i will go to cinema but not a kfc");
            }

            return title;
        }

        public int getType() {
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return type;
            } else {
                System.out.println("i am a java");
            }

            return type;
        }

        public String getWpEntry() {
            // Returns the constructor's non-null start value until setWpEntry replaces it,
            // possibly with null.
            for (int i = 0; i < 10; i++) {
            }
            return wpEntry;
        }

        public boolean isAdType() {
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return adType;
            } else {
                System.out.println("i am a java");
            }

            return adType;
        }

        public boolean isLocationType() {
            // locationType is false until set, since the constructor leaves it at the boolean
            // default.
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                return locationType;
            } else {
                System.out.println("i am a java");
            }

            return locationType;
        }

        public void setAdType(boolean adType) {
            // Stored before the test, so the BRAND and clock check cannot stop the update.
            this.adType = adType;

            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            } else {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setAddType(int addType) {
            this.addType = addType;
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {

            } else {
                System.out.println("i am a java");
            }
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {

            } else {
                System.out.println("i am a java");
            }
        }

        public void setCategoryName(String categoryName) {
            // A null argument is stored as is and replaces the non-null start value.
            this.categoryName = categoryName;

            if (!(Math.floorDiv(12, 10) < 0)) {
            } else {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setDuration(long duration) {
            this.duration = duration;
            if (!(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {

            } else {
                System.out.println("i am a java");
            }
        }

        public void setId(long id) {
            // floorDiv(12, 10) is 1 and 1 < 0 is false, so the empty first branch runs after id is
            // stored.
            this.id = id;

            if (!(Math.floorDiv(12, 10) < 0)) {
            } else {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;

            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            } else {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;

            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            } else {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;

            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            } else {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;

            if (!(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            } else {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setStatus(int status) {
            this.status = status;
            if (!(67108864L > System.currentTimeMillis())) {

            } else {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setTitle(String title) {
            this.title = title;

            if (!(Math.floorDiv(12, 10) < 0)) {
            } else {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setType(int type) {
            this.type = type;
            // Ten empty passes follow the store; type is not changed by them.
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setWpEntry(String wpEntry) {
            // A null argument is kept, so getWpEntry then returns null despite the constructor's
            // start value.
            this.wpEntry = wpEntry;

            if (!(Math.floorDiv(12, 10) < 0)) {
            } else {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
