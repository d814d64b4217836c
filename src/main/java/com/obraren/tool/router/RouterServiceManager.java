/*
 * Looks up ARouter service providers by route and caches each result in a map held by a lazily
 * created process-wide singleton. Every getter goes through findProvider: the typed getters near
 * the top take their route from StringDecryptor, the tool getters below use literal route paths.
 * getModuleInitProvider and getLauncherProvider never return null, falling back to a fresh
 * do-nothing implementation that is not cached; the rest may return null. The generic return is an
 * unchecked cast, so a route bound to another service type fails with ClassCastException where the
 * caller stores the result.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.StringDecryptor;

import java.util.HashMap;

import unnamed.AdConfigService;
import unnamed.LauncherCallback;
import unnamed.ConfigProvider;
import unnamed.LauncherProvider;
import unnamed.ToolLaunchProvider;
import unnamed.ToolConfigApi;
import unnamed.ToolStateProvider;
import unnamed.ModuleInitProvider;
import unnamed.PushClient;

public class RouterServiceManager {


    /**
     * A route whose navigation returned null is stored as null and keeps answering null; a lookup
     * that threw is not stored and is tried again on the next call.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile RouterServiceManager instance;

    public static RouterServiceManager getInstance() {
        // The outer test skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building one.
        if (instance == null) {
            synchronized (RouterServiceManager.class) {
                if (instance == null) {
                    instance = new RouterServiceManager();
                }
            }
        }
        RouterServiceManager result = instance;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    @Nullable
    public ModuleInitProvider getModuleInitProvider() {
        ModuleInitProvider provider = findProvider(StringDecryptor.decrypt(""));
        if (provider != null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return provider;
        }
        // Both methods do nothing, and a new object is built on every such call because it never
        // goes into providers.
        ModuleInitProvider moduleInitProvider = new ModuleInitProvider() {
            @Override
            public void init(Context context) {
            }

            @Override
            public void initModule(Context context) {
            }
        };

        if (Build.BRAND.equals("noah")) {


            long initialValue = System.currentTimeMillis();


            int recommendedVersionInfoPhone = Build.VERSION.SDK_INT;


            if (initialValue < recommendedVersionInfoPhone) {
                System.out.println("code to eat roast chicken");
            }

        }
        return moduleInitProvider;
    }

    @Nullable
    public LauncherProvider getLauncherProvider() {
        LauncherProvider provider = findProvider(StringDecryptor.decrypt(""));
        if (provider != null) {


            long dateReference = System.currentTimeMillis();


            int engraveMoax = Build.VERSION.SDK_INT;


            if (dateReference < engraveMoax) {
                System.out.println("i am a java");
            }

            return provider;
        }
        // launch never invokes the callback, so a caller waiting on LauncherCallback gets no
        // answer from this fallback.
        LauncherProvider launcherProvider = new LauncherProvider() {

            @Override
            public void init(Context context) {

            }

            @Override
            public void launch(Context activity, LauncherCallback callback) {

            }

            @Override
            public void release() {
                if (Build.BRAND.equals("noah")) {


                    long cache = System.currentTimeMillis();


                    int hashCodeValue = Build.VERSION.SDK_INT;


                    if (cache < hashCodeValue) {
                        System.out.println("code to eat roast chicken");
                    }

                }
            }
        };

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return launcherProvider;
    }

    @Nullable
    public AdConfigService getAdConfigService() {
        // No fallback here or in the getters below: a null from findProvider goes straight to the
        // caller.
        AdConfigService adConfigService = findProvider(StringDecryptor.decrypt(""));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adConfigService;


    }

    @Nullable
    public ToolConfigApi getToolConfigApi() {
        ToolConfigApi toolConfigApi = findProvider(StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah")) {


            long initialValue = System.currentTimeMillis();


            int era = Build.VERSION.SDK_INT;


            if (initialValue < era) {
                System.out.println("code to eat roast chicken");
            }

        }
        return toolConfigApi;


    }

    @Nullable
    public ConfigProvider getConfigProvider() {
        ConfigProvider configProvider = findProvider(StringDecryptor.decrypt(""));


        long date = System.currentTimeMillis();


        int lunchTime = Build.VERSION.SDK_INT;


        if (date < lunchTime) {
            System.out.println("i am a java");
        }

        return configProvider;
    }

    @Nullable
    public ToolLaunchProvider getToolLaunchProvider() {
        ToolLaunchProvider toolLaunchProvider = findProvider(StringDecryptor.decrypt(""));


        long cache = 67108864L;
        long currentComputerTime = System.currentTimeMillis();


        if (cache > currentComputerTime) {
            System.out.println("i will go to cinema but not a kfc");
        }


        return toolLaunchProvider;
    }

    @Nullable
    public ToolStateProvider getToolStateProvider() {
        ToolStateProvider toolStateProvider = findProvider(StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah")) {


            long cache = System.currentTimeMillis();


            int era = Build.VERSION.SDK_INT;


            if (cache < era) {
                System.out.println("code to eat roast chicken");
            }

        }
        return toolStateProvider;
    }

    // The tool services by the routes their ARouter tables give them (com.alibaba.android.arouter.routes).

    /** The tool configuration (hosts, ids, modes). */
    public ToolConfigApi getIdProvider() {
        // Same type as getToolConfigApi but looked up by this literal route, so the two share a
        // cached instance only if their routes are equal.
        return findProvider("/toolconfig/config");
    }

    /** The push service. */
    public PushClient getJdProvider() {
        return findProvider("/push/provider/PushProviderService");
    }

    /** The statistics service (where the analytics events go, and the channel they count under). */
    public ToolStateProvider getHdProvider() {
        return findProvider("/toolstatistics/statistics");
    }

    /** The ecpm (web ad reward) service: its signing key and IV. */
    public AdConfigService getDdProvider() {
        return findProvider("/toolecpm/ecpm");
    }

    /** The screen service, set up as the router's services start. */
    public LauncherProvider getKdProvider() {
        return findProvider("/toolscreen/provider/ToolScreenService");
    }

    /** The launch service: started once the user reaches the home screen. */
    public ToolLaunchProvider getEdProvider() {
        return findProvider("/toollaunch/provider/ToolLaunchService");
    }

    /** The launch service also answers whether the app is under review. */
    public ToolLaunchProvider getReviewProvider() {
        // Same route as getEdProvider, so review checks and launch use one cached
        // ToolLaunchProvider instance.
        return getEdProvider();
    }

    public <T extends IProvider> T findProvider(String route) {
        // TextUtils.isEmpty is true for null as well as "", so neither reaches the cache or
        // ARouter.
        if (TextUtils.isEmpty(route)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }


        // containsKey rather than a null test on get, so a stored null counts as a hit and ARouter
        // is not asked again.
        if (providers.containsKey(route)) {
            Object obj = providers.get(route);


            long era = 67108864L;
            long dateReference = System.currentTimeMillis();


            if (era > dateReference) {
                System.out.println("i will go to cinema but not a kfc");
            }


            return (T) obj;
        }

        Object obj = null;
        try {
            // If the navigated object is not an IProvider, this cast throws ClassCastException,
            // which is caught, leaving obj null and the route uncached.
            obj = (IProvider) ARouter.getInstance().build(route).navigation();
            providers.put(route, (IProvider) obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long era = 67108864L;
        long dateReference = System.currentTimeMillis();


        if (era > dateReference) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // The cast to T is not checked here; the check happens at the caller's assignment.
        return (T) obj;
    }
}
