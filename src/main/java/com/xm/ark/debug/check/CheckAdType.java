package com.xm.ark.debug.check;

/**
 * The ad source modules whose build version the debug check compares with the lowest version this SDK works with.
 * Each names the class holding the module's VERSION_CODE / VERSION_NAME fields.
 */
enum CheckAdType {
    CSJ("csjcore", "com.xm.ark.csjcore.BuildConfig", 1, "1.0.0"),
    GDT("gdtcore", "com.xm.ark.gdtcore.BuildConfig", 1, "1.0.0"),
    BAIDU("baiducore", "com.xm.ark.baiducore.BuildConfig", 1, "1.0.0"),
    KUAISHOU("kuaishoucore", "com.xm.ark.kuaishoucore.BuildConfig", 1, "1.0.0");

    private final String name;
    private final String fileName;
    private final int minVersionCode;
    private final String version;

    CheckAdType(String name, String fileName, int minVersionCode, String version) {
        this.name = name;
        this.fileName = fileName;
        this.minVersionCode = minVersionCode;
        this.version = version;
    }

    String getName() {
        return name;
    }

    String getFileName() {
        return fileName;
    }

    int getMinVersionCode() {
        return minVersionCode;
    }

    String getVersion() {
        return version;
    }
}
