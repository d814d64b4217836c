/*
 * Keeps one process-wide registry of debug models, held both in insertion order for listing and in
 * a map keyed by each model's tag for lookup. Callers register models with addModel. The grid page
 * lists them through getModels, and the second page fetches one by tag through getModel.
 */
package com.xm.ark.debugtools;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugModelRegistry {
    /**
     * Models in insertion order; getModels hands out this list itself, not a copy, so later
     * additions show up in any holder's view of it.
     */
    private List<DebugModel> models;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built registry to
     * other threads.
     */
    private volatile static DebugModelRegistry instance = null;

    /**
     * Maps tag to model; adding a second model with the same tag replaces the first here, while
     * both stay in the list.
     */
    private HashMap<Long, DebugModel> modelsByTag;

    private DebugModelRegistry(Context context) {
        context.getApplicationContext();
        models = new ArrayList<>();
        modelsByTag = new HashMap<>();
    }

    /**
     * Creates the registry on the first call under a class lock, checking for null again inside so
     * that racing callers build only one instance; the context passed on later calls is ignored.
     */
    public static DebugModelRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelRegistry.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelRegistry(context);
                    }
                } catch (Throwable e) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    throw e;
                }
            }
        }
        DebugModelRegistry result = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }


    public List<DebugModel> getModels() {
        List<DebugModel> result = models;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns null for a tag that was never registered.
     */
    public DebugModel getModel(long tag) {
        if (modelsByTag.containsKey(tag)) {
            DebugModel model = modelsByTag.get(tag);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return model;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Appends to the ordered list and indexes the model by its tag, so a null model fails here
     * when its tag is read.
     */
    public void addModel(DebugModel model) {
        models.add(model);
        modelsByTag.put(model.getDebugModelTag(), model);
        for (int i = 0; i < 10; i++) {}
    }

}
