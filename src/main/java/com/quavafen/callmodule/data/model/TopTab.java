package com.quavafen.callmodule.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** A top tab of the theme pages (fields as listed by the generated TopTab_), kept in ObjectBox. */
@Entity
public class TopTab {
    private int id;
    private String categoryId;
    @Id
    private long entityId;
    private String tabName;
    private int tabType;
    private String introduce;
    private String backgroundUrl;
    private boolean isSelect;
    private String selecteIcon;
    private String unselecteIcon;
    private String afterFontColor;
    private String beforeFontColor;
    private String classify;

    public TopTab() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getSelecteIcon() {
        return selecteIcon;
    }

    public void setSelecteIcon(String selecteIcon) {
        this.selecteIcon = selecteIcon;
    }

    public String getUnselecteIcon() {
        return unselecteIcon;
    }

    public void setUnselecteIcon(String unselecteIcon) {
        this.unselecteIcon = unselecteIcon;
    }

    public String getAfterFontColor() {
        return afterFontColor;
    }

    public void setAfterFontColor(String afterFontColor) {
        this.afterFontColor = afterFontColor;
    }

    public String getBeforeFontColor() {
        return beforeFontColor;
    }

    public void setBeforeFontColor(String beforeFontColor) {
        this.beforeFontColor = beforeFontColor;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
