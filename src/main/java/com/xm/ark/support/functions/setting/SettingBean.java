package com.xm.ark.support.functions.setting;

import java.io.Serializable;

/**
 * Settings entry of the function entrance.
 */
public class SettingBean implements Serializable {
}
