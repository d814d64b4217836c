package com.quavafen.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** ObjectBox cursor of ThemeData (in the form of ObjectBox's generated cursors, as TopTabCursor). */
public final class ThemeDataCursor extends Cursor<ThemeData> {

    @Internal
    static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ThemeDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ThemeData_.ThemeDataIdGetter ID_GETTER = ThemeData_.__ID_GETTER;

    private static final int __ID_id = ThemeData_.id.id;
    private static final int __ID_coverUrl = ThemeData_.coverUrl.id;
    private static final int __ID_detailCoverUrl = ThemeData_.detailCoverUrl.id;
    private static final int __ID_shareUrl = ThemeData_.shareUrl.id;
    private static final int __ID_title = ThemeData_.title.id;
    private static final int __ID_showTitle = ThemeData_.showTitle.id;
    private static final int __ID_ringUrl = ThemeData_.ringUrl.id;
    private static final int __ID_videoUrl = ThemeData_.videoUrl.id;
    private static final int __ID_likeCount = ThemeData_.likeCount.id;
    private static final int __ID_showLikeCount = ThemeData_.showLikeCount.id;
    private static final int __ID_type = ThemeData_.type.id;
    private static final int __ID_categoryId = ThemeData_.categoryId.id;
    private static final int __ID_status = ThemeData_.status.id;
    private static final int __ID_addType = ThemeData_.addType.id;
    private static final int __ID_imageUrl = ThemeData_.imageUrl.id;
    private static final int __ID_author = ThemeData_.author.id;
    private static final int __ID_templateType = ThemeData_.templateType.id;
    private static final int __ID_isNew = ThemeData_.isNew.id;
    private static final int __ID_adLabel = ThemeData_.adLabel.id;
    private static final int __ID_path = ThemeData_.path.id;
    private static final int __ID_isLike = ThemeData_.isLike.id;
    private static final int __ID_isDown = ThemeData_.isDown.id;
    private static final int __ID_isCurrentTheme = ThemeData_.isCurrentTheme.id;
    private static final int __ID_isTheme = ThemeData_.isTheme.id;
    private static final int __ID_isLocal = ThemeData_.isLocal.id;
    private static final int __ID_coverColor = ThemeData_.coverColor.id;
    private static final int __ID_videoDownloadID = ThemeData_.videoDownloadID.id;
    private static final int __ID_isVideoDownloadSuccess = ThemeData_.isVideoDownloadSuccess.id;
    private static final int __ID_isImageDownloadSuccess = ThemeData_.isImageDownloadSuccess.id;
    private static final int __ID_isShowSetShowBtn = ThemeData_.isShowSetShowBtn.id;
    private static final int __ID_phoneNumber = ThemeData_.phoneNumber.id;
    private static final int __ID_ringtone = ThemeData_.ringtone.id;
    private static final int __ID_isSelect = ThemeData_.isSelect.id;
    private static final int __ID_classifyId = ThemeData_.classifyId.id;
    private static final int __ID_currentPage = ThemeData_.currentPage.id;
    private static final int __ID_isRecordAudio = ThemeData_.isRecordAudio.id;
    private static final int __ID_adId = ThemeData_.adId.id;
    private static final int __ID_tag = ThemeData_.tag.id;
    private static final int __ID_isCurrentWechatTheme = ThemeData_.isCurrentWechatTheme.id;
    private static final int __ID_time = ThemeData_.time.id;
    private static final int __ID_songName = ThemeData_.songName.id;
    private static final int __ID_isPlayingRingtone = ThemeData_.isPlayingRingtone.id;
    private static final int __ID_ringtoneHot = ThemeData_.ringtoneHot.id;
    private static final int __ID_number = ThemeData_.number.id;

    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ThemeData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ThemeData entity) {
        String id = entity.getId();
        int idKey = id != null ? __ID_id : 0;
        String coverUrl = entity.getCoverUrl();
        int coverUrlKey = coverUrl != null ? __ID_coverUrl : 0;
        String detailCoverUrl = entity.getDetailCoverUrl();
        int detailCoverUrlKey = detailCoverUrl != null ? __ID_detailCoverUrl : 0;
        String shareUrl = entity.getShareUrl();
        int shareUrlKey = shareUrl != null ? __ID_shareUrl : 0;
        String title = entity.getTitle();
        int titleKey = title != null ? __ID_title : 0;
        String showTitle = entity.getShowTitle();
        int showTitleKey = showTitle != null ? __ID_showTitle : 0;
        String ringUrl = entity.getRingUrl();
        int ringUrlKey = ringUrl != null ? __ID_ringUrl : 0;
        String videoUrl = entity.getVideoUrl();
        int videoUrlKey = videoUrl != null ? __ID_videoUrl : 0;
        String imageUrl = entity.getImageUrl();
        int imageUrlKey = imageUrl != null ? __ID_imageUrl : 0;
        String author = entity.getAuthor();
        int authorKey = author != null ? __ID_author : 0;
        String path = entity.getPath();
        int pathKey = path != null ? __ID_path : 0;
        String phoneNumber = entity.getPhoneNumber();
        int phoneNumberKey = phoneNumber != null ? __ID_phoneNumber : 0;
        String ringtone = entity.getRingtone();
        int ringtoneKey = ringtone != null ? __ID_ringtone : 0;
        String classifyId = entity.getClassifyId();
        int classifyIdKey = classifyId != null ? __ID_classifyId : 0;
        String adId = entity.getAdId();
        int adIdKey = adId != null ? __ID_adId : 0;
        String tag = entity.getTag();
        int tagKey = tag != null ? __ID_tag : 0;
        String songName = entity.getSongName();
        int songNameKey = songName != null ? __ID_songName : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, idKey, id, coverUrlKey, coverUrl, detailCoverUrlKey, detailCoverUrl, shareUrlKey, shareUrl);
        collect400000(cursor, 0, 0, titleKey, title, showTitleKey, showTitle, ringUrlKey, ringUrl, videoUrlKey, videoUrl);
        collect400000(cursor, 0, 0, imageUrlKey, imageUrl, authorKey, author, pathKey, path, phoneNumberKey, phoneNumber);
        collect400000(cursor, 0, 0, ringtoneKey, ringtone, classifyIdKey, classifyId, adIdKey, adId, tagKey, tag);
        collect004000(cursor, 0, 0, __ID_likeCount, (long) entity.getLikeCount(), __ID_showLikeCount, (long) entity.getShowLikeCount(), __ID_type, (long) entity.getType(), __ID_categoryId, (long) entity.getCategoryId());
        collect004000(cursor, 0, 0, __ID_status, (long) entity.getStatus(), __ID_addType, (long) entity.getAddType(), __ID_templateType, (long) entity.getTemplateType(), __ID_isNew, entity.isNew() ? 1L : 0L);
        collect004000(cursor, 0, 0, __ID_adLabel, (long) entity.getAdLabel(), __ID_isLike, entity.isLike() ? 1L : 0L, __ID_isDown, entity.isDown() ? 1L : 0L, __ID_isCurrentTheme, entity.isCurrentTheme() ? 1L : 0L);
        collect004000(cursor, 0, 0, __ID_isTheme, entity.isTheme() ? 1L : 0L, __ID_isLocal, entity.isLocal() ? 1L : 0L, __ID_coverColor, (long) entity.getCoverColor(), __ID_videoDownloadID, entity.getVideoDownloadID());
        collect004000(cursor, 0, 0, __ID_isVideoDownloadSuccess, entity.isVideoDownloadSuccess() ? 1L : 0L, __ID_isImageDownloadSuccess, entity.isImageDownloadSuccess() ? 1L : 0L, __ID_isShowSetShowBtn, entity.isShowSetShowBtn() ? 1L : 0L, __ID_isSelect, entity.isSelect() ? 1L : 0L);
        collect004000(cursor, 0, 0, __ID_currentPage, entity.getCurrentPage(), __ID_isRecordAudio, entity.isRecordAudio() ? 1L : 0L, __ID_isCurrentWechatTheme, entity.isCurrentWechatTheme() ? 1L : 0L, __ID_time, (long) entity.getTime());
        long __assignedId = collect313311(cursor, entity.getEntityId(), PUT_FLAG_COMPLETE,
                songNameKey, songName, 0, null, 0, null, 0, null,
                __ID_isPlayingRingtone, entity.isPlayingRingtone() ? 1L : 0L, __ID_ringtoneHot, (long) entity.getRingtoneHot(), __ID_number, (long) entity.getNumber(),
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        entity.setEntityId(__assignedId);
        return __assignedId;
    }
}
