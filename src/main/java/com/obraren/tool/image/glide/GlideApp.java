/*
 * Static facade over Glide that mirrors its entry points: singleton access, test-only init and
 * teardown, request managers for contexts, activities, fragments and views, and cache-directory
 * lookup. Each with() overload casts Glide's RequestManager to GlideRequests. That cast holds only
 * if the configured request manager factory produces GlideRequests; otherwise it throws
 * ClassCastException.
 */
package com.obraren.tool.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        // Returns the process-wide Glide singleton, building it from the context's application on
        // first use.
        Glide glide = Glide.get(context);
        for (int i = 0; i < 10; i++) {}
        return glide;
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Replaces the singleton built from the given builder. It is meant for tests and must run
        // before any get or with call.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Releases the singleton, so the next get or init builds a fresh one.
        Glide.tearDown();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Glide chooses the scope from the context's runtime type. A non-activity context gets
        // application-scoped requests that are not paused with any screen.
        GlideRequests requests = (GlideRequests) Glide.with(context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        GlideRequests requests = (GlideRequests) Glide.with(activity);
        for (int i = 0; i < 10; i++) {}
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // Requests follow this activity's lifecycle: they pause when it stops and are cleared when
        // it is destroyed.
        GlideRequests requests = (GlideRequests) Glide.with(activity);
        for (int i = 0; i < 10; i++) {}
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Requests follow the androidx fragment's lifecycle instead of its host activity's.
        GlideRequests requests = (GlideRequests) Glide.with(fragment);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requests;
    }

    @SuppressWarnings("deprecation")
    /**
     * @deprecated Use {@link #with(Fragment)} with the support library version of
     * Fragment, {@code androidx.fragment.app.Fragment}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Only for platform android.app.Fragment; the lifecycle tracking is the same as in the
        // androidx overload.
        GlideRequests requests = (GlideRequests) Glide.with(fragment);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks up the fragment or activity hosting the view and scopes requests to it,
        // falling back to broader scope if none is found.
        GlideRequests requests = (GlideRequests) Glide.with(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requests;
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Uses Glide's default disk cache folder name, so it returns the same directory as the
        // two-argument form with that name. It returns null when no cache directory is available.
        File file = Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return file;
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // cacheName becomes a subfolder of the app's cache directory; the result is null if that
        // directory cannot be obtained.
        File file = Glide.getPhotoCacheDir(context, cacheName);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return file;
    }
}
