package com.quavafen.callmodule.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * A call-show theme (also a wallpaper or a ringtone entry), read from the theme list responses and kept in ObjectBox
 * (fields as listed by the generated ThemeData_).
 */
@Entity
public class ThemeData implements Parcelable, Cloneable, MultiItemEntity {
    @Id
    private long entityId;
    private String id;
    private String coverUrl;
    private String detailCoverUrl;
    private String shareUrl;
    private String title;
    private String showTitle;
    private String ringUrl;
    private String videoUrl;
    private int likeCount;
    private int showLikeCount;
    private int type;
    private int categoryId;
    private int status;
    private int addType;
    private String imageUrl;
    private String author;
    private int templateType;
    private boolean isNew;
    private int adLabel;
    private String path;
    private boolean isLike;
    private boolean isDown;
    private boolean isCurrentTheme;
    private boolean isTheme;
    private boolean isLocal;
    private int coverColor;
    private long videoDownloadID;
    private boolean isVideoDownloadSuccess;
    private boolean isImageDownloadSuccess;
    private boolean isShowSetShowBtn;
    private String phoneNumber;
    private String ringtone;
    private boolean isSelect;
    private String classifyId;
    private long currentPage;
    private boolean isRecordAudio;
    private String adId;
    private String tag;
    private boolean isCurrentWechatTheme;
    private int time;
    private String songName;
    private boolean isPlayingRingtone;
    private int ringtoneHot;
    private int number;

    /** The ad that stands in this list position (not stored). */
    @Transient
    private Advertisement advertisement;

    /** Pictures of an image theme (not stored). */
    @Transient
    private List<String> picUrlList = new ArrayList<>();

    /** The ad loaded for this list position (not stored). */
    @Transient
    private transient AdWorker adWorker;

    public ThemeData() {
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDetailCoverUrl() {
        return detailCoverUrl;
    }

    public void setDetailCoverUrl(String detailCoverUrl) {
        this.detailCoverUrl = detailCoverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShowLikeCount() {
        return showLikeCount;
    }

    public void setShowLikeCount(int showLikeCount) {
        this.showLikeCount = showLikeCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(int adLabel) {
        this.adLabel = adLabel;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean isCurrentTheme() {
        return isCurrentTheme;
    }

    public void setCurrentTheme(boolean isCurrentTheme) {
        this.isCurrentTheme = isCurrentTheme;
    }

    public boolean isTheme() {
        return isTheme;
    }

    public void setTheme(boolean isTheme) {
        this.isTheme = isTheme;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public int getCoverColor() {
        return coverColor;
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }

    public long getVideoDownloadID() {
        return videoDownloadID;
    }

    public void setVideoDownloadID(long videoDownloadID) {
        this.videoDownloadID = videoDownloadID;
    }

    public boolean isVideoDownloadSuccess() {
        return isVideoDownloadSuccess;
    }

    public void setVideoDownloadSuccess(boolean isVideoDownloadSuccess) {
        this.isVideoDownloadSuccess = isVideoDownloadSuccess;
    }

    public boolean isImageDownloadSuccess() {
        return isImageDownloadSuccess;
    }

    public void setImageDownloadSuccess(boolean isImageDownloadSuccess) {
        this.isImageDownloadSuccess = isImageDownloadSuccess;
    }

    public boolean isShowSetShowBtn() {
        return isShowSetShowBtn;
    }

    public void setShowSetShowBtn(boolean isShowSetShowBtn) {
        this.isShowSetShowBtn = isShowSetShowBtn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isRecordAudio() {
        return isRecordAudio;
    }

    public void setRecordAudio(boolean isRecordAudio) {
        this.isRecordAudio = isRecordAudio;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCurrentWechatTheme() {
        return isCurrentWechatTheme;
    }

    public void setCurrentWechatTheme(boolean isCurrentWechatTheme) {
        this.isCurrentWechatTheme = isCurrentWechatTheme;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public boolean isPlayingRingtone() {
        return isPlayingRingtone;
    }

    public void setPlayingRingtone(boolean isPlayingRingtone) {
        this.isPlayingRingtone = isPlayingRingtone;
    }

    public int getRingtoneHot() {
        return ringtoneHot;
    }

    public void setRingtoneHot(int ringtoneHot) {
        this.ringtoneHot = ringtoneHot;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /** Callers read these three flags also without the "is". */
    public boolean getCurrentTheme() {
        return isCurrentTheme;
    }

    public boolean getTheme() {
        return isTheme;
    }

    public boolean getVideoDownloadSuccess() {
        return isVideoDownloadSuccess;
    }

    /** The page kind in the detail list: the theme's type (3 is an ad page). */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean getShowSetShowBtn() {
        return isShowSetShowBtn;
    }

    /** A theme with a video plays it; one without shows its pictures. */
    public boolean isVideo() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    public void setAdWorker(AdWorker adWorker) {
        this.adWorker = adWorker;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList != null ? picUrlList : new ArrayList<>();
    }

    @Override
    public ThemeData clone() {
        try {
            return (ThemeData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy that shares no list with this one. */
    public ThemeData deepCopy() {
        ThemeData copy = clone();
        copy.picUrlList = new ArrayList<>(picUrlList);
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.entityId);
        dest.writeString(this.id);
        dest.writeString(this.coverUrl);
        dest.writeString(this.detailCoverUrl);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.showTitle);
        dest.writeString(this.ringUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.showLikeCount);
        dest.writeInt(this.type);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.status);
        dest.writeInt(this.addType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.author);
        dest.writeInt(this.templateType);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adLabel);
        dest.writeString(this.path);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurrentTheme ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTheme ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.coverColor);
        dest.writeLong(this.videoDownloadID);
        dest.writeByte(this.isVideoDownloadSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isImageDownloadSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowSetShowBtn ? (byte) 1 : (byte) 0);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.ringtone);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.classifyId);
        dest.writeLong(this.currentPage);
        dest.writeByte(this.isRecordAudio ? (byte) 1 : (byte) 0);
        dest.writeString(this.adId);
        dest.writeString(this.tag);
        dest.writeByte(this.isCurrentWechatTheme ? (byte) 1 : (byte) 0);
        dest.writeInt(this.time);
        dest.writeString(this.songName);
        dest.writeByte(this.isPlayingRingtone ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ringtoneHot);
        dest.writeInt(this.number);
        dest.writeParcelable(this.advertisement, flags);
        dest.writeStringList(this.picUrlList);
    }

    protected ThemeData(Parcel in) {
        this.entityId = in.readLong();
        this.id = in.readString();
        this.coverUrl = in.readString();
        this.detailCoverUrl = in.readString();
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.showTitle = in.readString();
        this.ringUrl = in.readString();
        this.videoUrl = in.readString();
        this.likeCount = in.readInt();
        this.showLikeCount = in.readInt();
        this.type = in.readInt();
        this.categoryId = in.readInt();
        this.status = in.readInt();
        this.addType = in.readInt();
        this.imageUrl = in.readString();
        this.author = in.readString();
        this.templateType = in.readInt();
        this.isNew = in.readByte() != 0;
        this.adLabel = in.readInt();
        this.path = in.readString();
        this.isLike = in.readByte() != 0;
        this.isDown = in.readByte() != 0;
        this.isCurrentTheme = in.readByte() != 0;
        this.isTheme = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
        this.coverColor = in.readInt();
        this.videoDownloadID = in.readLong();
        this.isVideoDownloadSuccess = in.readByte() != 0;
        this.isImageDownloadSuccess = in.readByte() != 0;
        this.isShowSetShowBtn = in.readByte() != 0;
        this.phoneNumber = in.readString();
        this.ringtone = in.readString();
        this.isSelect = in.readByte() != 0;
        this.classifyId = in.readString();
        this.currentPage = in.readLong();
        this.isRecordAudio = in.readByte() != 0;
        this.adId = in.readString();
        this.tag = in.readString();
        this.isCurrentWechatTheme = in.readByte() != 0;
        this.time = in.readInt();
        this.songName = in.readString();
        this.isPlayingRingtone = in.readByte() != 0;
        this.ringtoneHot = in.readInt();
        this.number = in.readInt();
        this.advertisement = in.readParcelable(Advertisement.class.getClassLoader());
        this.picUrlList = in.createStringArrayList();
    }

    public static final Creator<ThemeData> CREATOR = new Creator<ThemeData>() {
        @Override
        public ThemeData createFromParcel(Parcel source) {
            return new ThemeData(source);
        }

        @Override
        public ThemeData[] newArray(int size) {
            return new ThemeData[size];
        }
    };
}
