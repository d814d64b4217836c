package com.test.rommatch.entity;

/** Guide kinds and the extras the permission pages pass one another. */
public final class GuideType {
    /** The guide opened by default: that of the first permission of the list (the floating window, id 1). */
    public static final int DEFAULT_GUIDE = 1;
    public static final String EXTRA_FROM_PROMPT = "extra_from_prompt";
    public static final String EXTRA_SHOW_INTRO = "extra_show_intro";
    public static final String KEY_DATA = "key_data";

    private GuideType() {
    }
}
