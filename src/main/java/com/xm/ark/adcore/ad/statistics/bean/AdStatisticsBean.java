/*
 * Holds one ad statistics record as mutable fields, each read and written through a getter and
 * setter, plus a few derived values. Timing is kept as startTime, endTime and an optional
 * pauseTime, from which getDuration and getDurationUnused compute spans, while a separately stored
 * duration is only written by setDuration and read back by getDuration2. classifyStatusCode stores
 * a status code and derives errorLevel from it in one call. No setter checks its input, and the
 * class does not extend AdStatisticsBaseBean. No field is volatile and no method is synchronized,
 * so an instance shared across threads needs outside locking.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;

public class AdStatisticsBean{
	/**
	 * The String fields start as null and the getters return them as stored, so any of these
	 * getters may return null.
	 */
	private String name;
	private String label;
	private String summary;
	private String tag;
	private String message;
	private String title;
	private String description;
	private String content;
	private String source;
	private String channel;
	private String packageName;
	private String url;
	/**
	 * Start timestamp, subtracted in both getDuration and getDurationUnused, so changing it after
	 * pauseTime or endTime is set changes both results.
	 */
	private long startTime;
	private long endTime;
	/**
	 * Stored on its own: setDuration writes it and getDuration2 reads it, while getDuration never
	 * reads it and computes from pauseTime instead.
	 */
	private long duration;
	/**
	 * Boxed so that null can mean unset; while it is null, getDuration returns -1 instead of a
	 * span.
	 */
	private Long pauseTime;
	/**
	 * Written by setStatusCode and classifyStatusCode, and read back only through getLevelUnused.
	 */
	private int statusCode;
    //statusCode 的错误分类，由 classifyStatusCode 设置
	private int errorLevel;
	/**
	 * The int fields default to 0 until their setter runs.
	 */
	private int priority;
	private int sequence;
	private int count;
	/**
	 * visible and enabled default to false.
	 */
	private boolean visible;
	private boolean enabled;
	/**
	 * Boxed, so it has three states: null until setValid is given a value, then TRUE or FALSE.
	 */
	private Boolean valid;
	private int level;
	private int type;
	/**
	 * progress and weight are plain doubles, stored as given with no range check.
	 */
	private double progress;
	private double weight;

    public String getName() {
        String name = this.name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getLabel() {
        String label = this.label;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getSummary() {
        String summary = this.summary;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getTag() {
        String tag = this.tag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getMessage() {
        String message = this.message;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return message;
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getDescription() {
        String description = this.description;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getLevel() {
        int level = this.level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return level;
    }

    public int getType() {
        int type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getContent() {
        String content = this.content;
        for (int i = 0; i < 10; i++) {
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getSource() {
        String source = this.source;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLevel(int level) {
        this.level = level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getChannel() {
        String channel = this.channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUrl() {
        String url = this.url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns statusCode, not level; getLevel is the accessor that reads level.
     */
    public int getLevelUnused() {
        int statusCode = this.statusCode;
        for (int i = 0; i < 10; i++) {
        }
        return statusCode;
    }

    public long getStartTime() {
        long startTime = this.startTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public long getEndTime() {
        long endTime = this.endTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 总时间：暂停时间 - 开始时间，pauseTime 为 null 时返回 -1
     */
    public long getDuration() {
        // Copies the field into a local, so the null check and the subtraction use the same value.
        // Example: startTime 1000 and pauseTime 4500 give 3500, and a pauseTime earlier than
        // startTime gives a negative span.
        Long pause = pauseTime;
        if (pause != null) {
            long result = pause - startTime;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return -1;
        }
    }

    /**
     * Span from startTime to endTime with no ordering check: startTime 500 and endTime 2000 give
     * 1500. If either field is left at its default of 0, the result is the other value or its
     * negation.
     */
    public long getDurationUnused() {
        long result = endTime - startTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 处理statusCode的错误分类
     */
    public void classifyStatusCode(int statusCode) {
        // Stores the raw code before classifying it, so after this call statusCode and errorLevel
        // always agree. Calling setStatusCode alone leaves errorLevel at its old value.
        setStatusCode(statusCode);

        //503,501,502,504,507,506 --1
        //500,509,505 --2
        //statusCode>=1000 --3
        //其他 --4
        if (statusCode == 503 || statusCode == 501 || statusCode == 502 || statusCode == 504 || statusCode == 507 || statusCode == 506) {
            setErrorLevel(1);
        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505) {
            setErrorLevel(2);
        } else if (statusCode >= 1000) {
            setErrorLevel(3);
        } else {
            setErrorLevel(4);
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns 0, the int default, until classifyStatusCode or setErrorLevel has run.
     */
    public int getErrorLevel() {
        int errorLevel = this.errorLevel;
        for (int i = 0; i < 10; i++) {
        }
        return errorLevel;
    }

    /**
     * Overwrites the derived level directly without touching statusCode, so the two can stop
     * matching the mapping in classifyStatusCode.
     */
    public void setErrorLevel(int errorLevel) {
        this.errorLevel = errorLevel;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the stored duration field, which stays 0 until setDuration is called. It is separate
     * from the span that getDuration computes.
     */
    public long getDuration2() {
        long duration = this.duration;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean getVisible() {
        boolean visible = this.visible;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getPriority() {
        int priority = this.priority;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * May return null; unboxing the result into a long without a null check throws
     * NullPointerException.
     */
    public Long getPauseTime() {
        Long pauseTime = this.pauseTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return pauseTime;
    }

    /**
     * Passing null clears the pause, which makes getDuration return -1 again.
     */
    public void setPauseTime(Long pauseTime) {
        this.pauseTime = pauseTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getSequence() {
        int sequence = this.sequence;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getCount() {
        int count = this.count;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean getEnabled() {
        boolean enabled = this.enabled;
        for (int i = 0; i < 10; i++) {
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * May return null; using the result directly in a condition unboxes it and throws
     * NullPointerException when it is null.
     */
    public Boolean getValid() {
        Boolean valid = this.valid;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return valid;
    }

    /**
     * Passing null returns the field to its unset state.
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public double getProgress() {
        double progress = this.progress;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returned exactly as stored; unlike getDuration, no value here is derived from other fields.
     */
    public double getWeight() {
        double weight = this.weight;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
