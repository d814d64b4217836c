/*
 * Builds ad loaders and ad sources by turning a source type string into a fully qualified class
 * name and instantiating that class reflectively. createLoader resolves a generator class name,
 * creates the generator through its no-argument constructor and delegates loader creation to it.
 * tryCreateAdSource follows the same naming-then-reflection path to produce an AdSource directly.
 * Any failure to find, instantiate or cast the class is caught and reaches callers as a null
 * result.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.StringHelper;

/**
 * 广告组件加载器 工厂类
 */
public class AdComponentLoaderFactory {

    /**
     * 创建一个 广告加载器
     */
    static AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem configItem,
                                 IAdListener adListener,
                                 AdWorkerParams adWorkerParams,
                                 String positionId) {


        // A null adSource falls back to an empty source type rather than failing here, and the
        // class lookup then proceeds with that empty string.
        String sourceType = adSource != null ? adSource.getSourceType() : "";

        String targetFullTypeName = getTargetTypeNameBySourceType(sourceType);
        StringHelper.log("VV5FW1NdXUNXXXJycmd6fHl0bA==", "cndzemN0f3l9cQ==", "XkdXSkITSlVVWkhQQhhVX1lDQBYXEw==");
        // Returns null instead of throwing when the class is missing, cannot be instantiated or
        // does not implement IAdComponentLoaderGenerator, so the null check below is the only
        // failure signal.
        IAdComponentLoaderGenerator generator = reflectGenerateInterface(targetFullTypeName);




        if (generator != null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            generator.getClass().getSimpleName();
            // All of the caller's arguments are passed to the generator unchanged, and whatever it
            // returns goes straight back to the caller.
            AdLoader adLoader = generator.createLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoader;
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Reached only when no generator could be reflected, so callers must handle a null loader.
        return null;
    }


    /**
     * The source type is lowercased only for the package segment. For example, "ABC" contributes
     * "abc" here, while the callers below append the original "ABC" as the class segment. A null
     * source type throws NullPointerException at toLowerCase.
     */
    private static String getCommonComponentPackage(String sourceTypeName) {
        String s = StringDecryptor.decrypt("");

        String pattern = s + sourceTypeName.toLowerCase() + StringDecryptor.decrypt("");

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return pattern;
    }

    /**
     * Builds the full AdSource class name from the package returned by getCommonComponentPackage,
     * followed by the unmodified source type wrapped in the decrypted pieces.
     */
    private static String getTargetAdSourceFullName(String sourceType) {

        String pattern = getCommonComponentPackage(sourceType) + StringDecryptor.decrypt("") + sourceType
                + StringDecryptor.decrypt("");

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return pattern;
    }

    /**
     * Builds the generator class name with the same package-plus-source-type layout as
     * getTargetAdSourceFullName. Only the decrypted connecting pieces can differ between the two
     * names.
     */
    private static String getTargetTypeNameBySourceType(String sourceType) {
        String pattern = getCommonComponentPackage(sourceType) + StringDecryptor.decrypt("") + sourceType
                + StringDecryptor.decrypt("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return pattern;
    }


    /**
     * Catches Exception broadly, so ClassNotFoundException, instantiation errors and a
     * ClassCastException from a class that is not an AdSource all become null.
     */
    private static AdSource reflectAdSource(String className) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        try {
            Class<?> deliveryMapClass = Class.forName(className);
            AdSource adSource = (AdSource) deliveryMapClass.newInstance();

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return adSource;
        } catch (Exception e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
    }

    private static IAdComponentLoaderGenerator reflectGenerateInterface(String className) {

        try {
            Class<?> deliveryMapClass = null;
            IAdComponentLoaderGenerator componentLoaderGenerator = null;
            deliveryMapClass = Class.forName(className);
            componentLoaderGenerator = (IAdComponentLoaderGenerator) deliveryMapClass.newInstance();

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return componentLoaderGenerator;
        } catch (Exception e) {

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return null;
        }
    }


    /**
     * Public entry point for obtaining an AdSource by type. The argument must be non-null because
     * the package segment lowercases it. A null return means no matching class could be
     * instantiated.
     */
    public static AdSource tryCreateAdSource(String targetSourceType) {
        AdSource result = null;

        String targetFullSourceName = getTargetAdSourceFullName(targetSourceType);
        result = reflectAdSource(targetFullSourceName);

        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

}
