/*
 * Lazily builds one StatDatabase per process and hands out it or its StatDao. The first call to
 * getDatabase or getStatDao creates the singleton under a class-level lock. The constructor takes
 * the application context from the scene-ad module service. It names the database file from the
 * current process name, so the file follows the running process.
 */
package com.xm.ark.statistics.cache.repository;

import android.content.Context;
import android.os.Build;

import androidx.room.Room;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

public class StatDatabaseProvider {
    /**
     * volatile lets a thread that skips the lock see a fully built provider, not a
     * half-initialised one.
     */
    private static volatile StatDatabaseProvider instance;
    private final StatDatabase database;

    private StatDatabaseProvider() {
        Context applicationContext = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String curProcessName = AppUtils.getCurProcessName(applicationContext);
        // getCurProcessName can return null, so the package name stands in and the name-building
        // below never receives null.
        curProcessName = curProcessName == null ? applicationContext.getPackageName() : curProcessName;
        // The file name is a prefix plus the process name after two regex replacements, so the
        // process name shapes the file name.
        database = Room.databaseBuilder(applicationContext,
                StatDatabase.class,
                StringDecryptor.decrypt("") + curProcessName.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))
                .build();
    }

    public static StatDatabase getDatabase() {
        // First check without the lock keeps later calls cheap; the second check inside stops two
        // racing threads from building two databases.
        if (instance == null) {
            synchronized (StatDatabaseProvider.class) {
                if (instance == null) {
                    instance = new StatDatabaseProvider();
                }
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance.database;
    }

    public static StatDao getStatDao() {
        // Each call asks the database, which caches one DAO instance.
        StatDao statDao = getDatabase().getStatDao();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return statDao;
    }
}
