package com.test.rommatch.entity;

/** Guide kinds and the extras the permission pages pass one another. */
public final class GuideType {
    /** The guide shown over a permission's settings page. */
    public static final int DEFAULT_GUIDE = 0;
    public static final String EXTRA_FROM_PROMPT = "extra_from_prompt";
    public static final String EXTRA_SHOW_INTRO = "extra_show_intro";
    public static final String KEY_DATA = "key_data";

    private GuideType() {
    }
}
