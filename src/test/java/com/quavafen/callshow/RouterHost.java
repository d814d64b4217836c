package com.quavafen.callshow;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host setup for ARouter under Robolectric. On a device ARouter.init finds its route tables by scanning
 * the APK's dex and caches their class names in SharedPreferences "SP_AROUTER_CACHE"; Robolectric has
 * no dex, so the host gives that cache what an installed APK would: the classes of
 * com.alibaba.android.arouter.routes found on the class path, with the app's version. ARouter.init
 * then reads the tables from that cache (outside debug mode, same version).
 */
public final class RouterHost {

    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String SP_CACHE = "SP_AROUTER_CACHE";
    private static final String KEY_MAP = "ROUTER_MAP";
    private static final String KEY_VERSION_NAME = "LAST_VERSION_NAME";
    private static final String KEY_VERSION_CODE = "LAST_VERSION_CODE";

    private RouterHost() {
    }

    /** Fills ARouter's cache for this application and (re)runs ARouter.init so that it reads it. */
    public static void install(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        app.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE).edit()
                .putStringSet(KEY_MAP, routeClassNames())
                .putString(KEY_VERSION_NAME, info.versionName)
                .putInt(KEY_VERSION_CODE, info.versionCode)
                .commit();
        // the application ran ARouter.init before the host could give the list: run it again
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        // in debug mode ARouter rescans the dex at every init instead of reading the cache: the list given
        // above stands for that scan, so the init runs with debug off and debug is turned back on after it
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        boolean debug = debuggable.getBoolean(null);
        debuggable.setBoolean(null, false);
        try {
            ARouter.init(app);
        } finally {
            debuggable.setBoolean(null, debug);
        }
    }

    /** The route table classes on the class path (their anonymous inner classes left out). */
    static Set<String> routeClassNames() throws IOException {
        Set<String> names = new HashSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        Enumeration<URL> urls = RouterHost.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    addClass(names, file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
                            addClass(names, name.substring(dir.length() + 1));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void addClass(Set<String> names, String fileName) {
        if (!fileName.endsWith(".class")) return;
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        if (simple.matches(".*\\$\\d+$")) return;
        names.add(ROUTES_PACKAGE + "." + simple);
    }
}
