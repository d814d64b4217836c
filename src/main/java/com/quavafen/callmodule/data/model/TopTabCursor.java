/*
 * Writes TopTab objects into ObjectBox and reads their ids, using the property ids that TopTab_
 * defines and that the static __ID_ fields copy once at class load. The Factory creates one cursor
 * per transaction and native cursor handle. put passes the entity's fields to native collect calls
 * in three ordered steps, then stores the returned id back on the entity.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TopTabCursor extends Cursor {
    private static final TopTab_.TopTabIdGetter ID_GETTER = TopTab_.__ID_GETTER;

    private static final int __ID_id = TopTab_.id.id;

    private static final int __ID_categoryId = TopTab_.categoryId.id;

    private static final int __ID_tabName = TopTab_.tabName.id;

    private static final int __ID_tabType = TopTab_.tabType.id;

    private static final int __ID_introduce = TopTab_.introduce.id;

    private static final int __ID_backgroundUrl = TopTab_.backgroundUrl.id;

    private static final int __ID_isSelect = TopTab_.isSelect.id;

    private static final int __ID_selecteIcon = TopTab_.selecteIcon.id;

    private static final int __ID_unselecteIcon = TopTab_.unselecteIcon.id;

    private static final int __ID_afterFontColor = TopTab_.afterFontColor.id;

    private static final int __ID_beforeFontColor = TopTab_.beforeFontColor.id;

    private static final int __ID_classify = TopTab_.classify.id;

    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds this cursor to TopTab_.__INSTANCE, so the base class uses TopTab's metadata for
        // every read and write.
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Object o) {
        long id = getId((TopTab) o);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    @Override
    public long put(Object o) {
        long put = put((TopTab) o);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return put;
    }

    @Internal
    static final class Factory implements CursorFactory<TopTab> {

        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            TopTabCursor topTabCursor = new TopTabCursor(tx, cursor, boxStore);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return topTabCursor;
        }
    }

    public final long getId(TopTab entity) {
        long id = ID_GETTER.getId(entity);
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    /**
     * Each nullable string gets its property id as its key only when it is non-null, and 0
     * otherwise. Slots with key 0 are skipped, so a null field is left out of the record.
     */
    public final long put(TopTab entity) {
        String categoryId = entity.getCategoryId();

        int categoryIdKey = categoryId != null ? __ID_categoryId : 0;
        String tabName = entity.getTabName();

        int tabNameKey = tabName != null ? __ID_tabName : 0;
        String introduce = entity.getIntroduce();

        int introduceKey = introduce != null ? __ID_introduce : 0;
        String backgroundUrl = entity.getBackgroundUrl();

        int backgroundUrlKey = backgroundUrl != null ? __ID_backgroundUrl : 0;

        // PUT_FLAG_FIRST starts a new pending record, and these four strings are only gathered
        // here. The later collect calls must follow on this same cursor and in this order.
        Cursor.collect400000(cursor, 0, PUT_FLAG_FIRST, categoryIdKey, categoryId, tabNameKey, tabName, introduceKey, introduce, backgroundUrlKey, backgroundUrl);

        String selecteIcon = entity.getSelecteIcon();

        int selecteIconKey = selecteIcon != null ? __ID_selecteIcon : 0;
        String unselecteIcon = entity.getUnselecteIcon();

        int unselecteIconKey = unselecteIcon != null ? __ID_unselecteIcon : 0;
        String afterFontColor = entity.getAfterFontColor();

        int afterFontColorKey = afterFontColor != null ? __ID_afterFontColor : 0;
        String beforeFontColor = entity.getBeforeFontColor();

        int beforeFontColorKey = beforeFontColor != null ? __ID_beforeFontColor : 0;

        // Flags 0 marks a middle step that adds four more strings to the pending record.
        Cursor.collect400000(cursor, 0, 0, selecteIconKey, selecteIcon, unselecteIconKey, unselecteIcon, afterFontColorKey, afterFontColor, beforeFontColorKey, beforeFontColor);

        String classify = entity.getClassify();

        int classifyKey = classify != null ? __ID_classify : 0;
        // Final step: passes the entity's current id and flag 2, which completes and writes the
        // record and returns its id. It carries classify, the long slots id and tabType (widened
        // from int), and isSelect stored as 1 or 0. All slots keyed 0 are unused.
        long collect313311 = Cursor.collect313311(this.cursor, entity.getEntityId(), 2, classifyKey, classify, 0, null, 0, null, 0, null, __ID_id, entity.getId(), __ID_tabType, (long) entity.getTabType(), __ID_isSelect, entity.isSelect() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writes the returned id back, so a newly inserted TopTab keeps it and a later put updates
        // that record instead of inserting a new one.
        entity.setEntityId(collect313311);

        int sdkInt = Build.VERSION.SDK_INT;
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        return collect313311;
    }
}
