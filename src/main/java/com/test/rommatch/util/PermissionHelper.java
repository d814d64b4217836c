/*
 * Keeps two static permission lists: allPermissions, which is handed to
 * AutoPermissionManager.init, and permissionList, the subset shown by default.
 * loadPermissionConfigAsync runs RomPermissionMatcher on AsyncTask.THREAD_POOL_EXECUTOR, and its
 * callback calls loadPermissionConfig. That method fills both lists from a config map of integer
 * permission IDs or, when the map is empty, from ROM and model checks, and then sets initialized.
 * The start methods launch PermissionListActivity for a result with a list or a position, and the
 * grant checks query AccessibilityPermissionChecker for each listed ID. Until loading finishes,
 * both lists are empty.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.GuideType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Consumer2;
import unnamed.DataSupplier;
import unnamed.RomPermissionMatcher;

public class PermissionHelper {

    public static final int STATUS_NONE = 0;

    /**
     * Intent extra key under which the start methods put a permission list; its text comes from
     * StringDecryptor.
     */
    private static final String EXTRA_PERMISSION_LIST =
            StringDecryptor.decrypt("");
    /**
     * Intent extra key for the list position sent by the two position launchers.
     */
    private static final String EXTRA_POSITION =
            StringDecryptor.decrypt("");
    private static final String TAG = PermissionHelper.class.getSimpleName();
    /**
     * The subset launched by startPermissionListActivity/Fragment and checked by
     * checkAllPermissionsGranted. The config path clears it in place, while the default path
     * replaces the reference, so a list fetched earlier through getPermissionList is either
     * refilled or left stale.
     */
    private static ArrayList<AutoPermission> permissionList = new ArrayList<>();
    /**
     * The full list passed to AutoPermissionManager.init and read by getPermissionStates and
     * isAllGranted; it has the same clear-versus-replace behaviour as permissionList.
     */
    private static ArrayList<AutoPermission> allPermissions = new ArrayList<>();
    private static Map<String, List<String>> stringGroups = new HashMap<>();
    /**
     * Set only as the last step of loadPermissionConfig; an exception earlier in that method
     * leaves it false.
     */
    private static boolean initialized = false;

    /**
     * 是否已初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }

    // 静态初始化块，按系统版本填充分组映射
    static {
        new ArrayList<>();

        List<String> firstGroup = new ArrayList<>();
        firstGroup.add(StringDecryptor.decrypt(""));
        firstGroup.add(StringDecryptor.decrypt(""));
        stringGroups.put(StringDecryptor.decrypt(""), firstGroup);

        List<String> secondGroup = new ArrayList<>();
        secondGroup.add(StringDecryptor.decrypt(""));
        secondGroup.add(StringDecryptor.decrypt(""));
        secondGroup.add(StringDecryptor.decrypt(""));
        secondGroup.add(StringDecryptor.decrypt(""));
        secondGroup.add(StringDecryptor.decrypt(""));
        // On API 26 (O) and above, this group gets two more entries, seven instead of five.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            secondGroup.add(StringDecryptor.decrypt(""));
            secondGroup.add(StringDecryptor.decrypt(""));
        }
        stringGroups.put(StringDecryptor.decrypt(""), secondGroup);

        List<String> thirdGroup = new ArrayList<>();
        thirdGroup.add(StringDecryptor.decrypt(""));
        thirdGroup.add(StringDecryptor.decrypt(""));
        thirdGroup.add(StringDecryptor.decrypt(""));
        stringGroups.put(StringDecryptor.decrypt(""), thirdGroup);

        // This group is put into the map only on API 29 (Q) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> extraGroup = new ArrayList<>();
            extraGroup.add(StringDecryptor.decrypt(""));
            stringGroups.put(StringDecryptor.decrypt(""), extraGroup);
        }
    }

    /**
     * Sends permissionList as it is at call time, so call this after loading; the result returns
     * to the fragment's onActivityResult under requestCode.
     */
    static void startPermissionListFragment(Fragment fragment, boolean isFromPrompt, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, permissionList);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, isFromPrompt);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends a position instead of a list and always marks the launch as coming from the prompt.
     */
    static void startPermissionListWithPosition(Activity activity, int position, int requestCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 机型在名单内时返回false，不在名单内或型号为空时返回true
     */
    public static boolean isModelNotSupported() {
        // The lock-screen-model ROM check runs first, so on such a ROM isLockScreenRom is never
        // consulted; a ROM that is neither gives false.
        boolean result = false;
        if (RomFeatureUtil.isLockScreenModelRom()) {
            String model = Build.MODEL;
            if (model != null) {
                // Start from true and clear it only on an exact listed match; each case checks
                // equals after the hash, so a model that merely shares a hash stays true.
                result = true;
                switch (model.hashCode()) {
                    case -1699311443:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case -1641714572:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 222278200:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 341571998:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 341572122:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 341573920:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1673585583:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1673585586:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1673586441:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1673586497:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1809209101:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1835072703:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1862673438:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1996052733:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    case 1997994914:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            result = false;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                result = true;
            }
        } else if (RomFeatureUtil.isLockScreenRom()) {
            result = true;
        }
        return result;
    }


    /**
     * Like startPermissionListFragment, but it sends allPermissions and adds one more boolean
     * extra set to true.
     */
    static void startAllPermissionListFragment(Fragment fragment, int requestCode, boolean isFromPrompt) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, allPermissions);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, isFromPrompt);
        intent.putExtra(StringDecryptor.decrypt(""), true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 额外权限
     */
    public static boolean needsExtraPermission() {
        // True on a lock-screen ROM; on a lock-screen-model ROM, true only above API 23 (M), so
        // API 24 gives true and API 23 false. The ROM checks run in the reverse order of
        // isModelNotSupported, so a device matching both ROM checks takes a different branch in
        // each method.
        boolean result = false;
        if (RomFeatureUtil.isLockScreenRom()) {
            result = true;
        } else if (RomFeatureUtil.isLockScreenModelRom()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 名单内机型返回false，其余机型及型号为空时返回true
     */
    public static boolean isSpecialLaunchModel() {
        // Outside a launch-model ROM, the result is true only on a launch ROM; on a launch-model
        // ROM, only the single listed model gets false, and a null model keeps true.
        boolean ret = true;
        if (RomFeatureUtil.isLaunchModelRom()) {
            String model = Build.MODEL;
            if (model != null) {
                switch (model.hashCode()) {
                    case 1209989496:
                        if (model.equals(StringDecryptor.decrypt(""))) {
                            ret = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (!RomFeatureUtil.isLaunchRom()) {
            ret = false;
        }
        return ret;
    }

    /**
     * The supplier's value, or the empty map given to getOrDefault, picks the branch: a non-empty
     * map supplies keyed ID lists, and an empty one falls back to built-in defaults.
     */
    static void loadPermissionConfig(Context context, DataSupplier dataSupplier) {
        Object dataObj = dataSupplier.getOrDefault(new HashMap<String, List<Integer>>());
        Map<String, List<Integer>> config = (Map<String, List<Integer>>) dataObj;

        // Each config ID is looked up in the manager's map, and unknown IDs are dropped. Example:
        // lists [1,31] and [1,2,99] with a map holding 1, 2 and 31 give permissionList [1,31] and
        // allPermissions [1,2] when the manager is supported; when it isn't, the first list is
        // ignored and permissionList mirrors allPermissions as [1,2].
        if (!config.isEmpty()) {
            permissionList.clear();
            allPermissions.clear();
            StringBuilder stringBuilder = new StringBuilder();

            Map<Integer, AutoPermission> availablePermissionMap =
                    AutoPermissionManager.getInstance().getPermissionMap();

            if (AutoPermissionManager.getInstance().isSupported()) {
                String dataKey1 = StringDecryptor.decrypt("");
                List<Integer> intpts = config.get(dataKey1);
                for (Integer i : intpts) {
                    if (availablePermissionMap.containsKey(i)) {
                        AutoPermission pt = availablePermissionMap.get(i);
                        stringBuilder.append(pt.getName()).append(" ");
                        permissionList.add(pt);
                    }
                }
                String ptTag = StringDecryptor.decrypt("");
                String pts = stringBuilder.toString();
            }

            StringBuilder allBuilder = new StringBuilder();
            String allKey = StringDecryptor.decrypt("");
            List<Integer> integers = config.get(allKey);
            for (Integer integer : integers) {
                if (availablePermissionMap.containsKey(integer)) {
                    AutoPermission pt = availablePermissionMap.get(integer);
                    allPermissions.add(pt);
                    if (!AutoPermissionManager.getInstance().isSupported()) {
                        permissionList.add(pt);
                    }
                    allBuilder.append(pt.getName()).append(" ");
                }
            }
            String allTag = StringDecryptor.decrypt("");
            String pts = allBuilder.toString();

        } else {
            // When the manager is supported, manager entries are taken in fixed order: 1, 31, then
            // 32, 100, 3 and 2, each behind its device check, and any ID missing from the
            // manager's map is skipped.
            if (AutoPermissionManager.getInstance().isSupported()) {
                ArrayList<AutoPermission> list = new ArrayList<>();
                Map<Integer, AutoPermission> defaultMap = AutoPermissionManager.getInstance().getPermissionMap();
                if (defaultMap.containsKey(1)) {
                    list.add(defaultMap.get(1));
                }
                if (defaultMap.containsKey(31)) {
                    list.add(defaultMap.get(31));
                }
                if (isModelNotSupported() && defaultMap.containsKey(32)) {
                    list.add(defaultMap.get(32));
                }
                if (needsExtraPermission() && defaultMap.containsKey(100)) {
                    list.add(defaultMap.get(100));
                }
                if (isSpecialLaunchModel() && defaultMap.containsKey(3)) {
                    list.add(defaultMap.get(3));
                }
                // ID 2 is included only below API 26 or on a launch ROM, so API 28 on another ROM
                // leaves it out; buildDefaultPermissions always adds it.
                boolean needNotify = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomFeatureUtil.isLaunchRom();
                if (needNotify && defaultMap.containsKey(2)) {
                    list.add(defaultMap.get(2));
                }
                permissionList = list;
            } else {
                permissionList = buildDefaultPermissions();
            }
            // On this path allPermissions is always a freshly built default list, so its objects
            // differ from those in permissionList, and IDs 2 and 3 may appear in one list but not
            // the other.
            allPermissions = buildDefaultPermissions();
        }

        // Runs on both paths after the lists are set; initialized flips last, so isInitialized
        // reports true only once the manager has the full list.
        AutoPermissionManager.getInstance().init(context, allPermissions);
        initialized = true;
    }

    /**
     * Returns false at the first denied entry; an empty allPermissions, as before loading, returns
     * true.
     */
    public static boolean isAllGranted() {
        Context appContext = AutoPermissionManager.getInstance().getAppContext();
        Map<Integer, Boolean> result = getPermissionStates(appContext);
        Set<Map.Entry<Integer, Boolean>> entrySet = result.entrySet();

        for (Map.Entry<Integer, Boolean> entry : entrySet) {
            Boolean states = entry.getValue();
            if (!states) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fragment counterpart of startPermissionListWithPosition.
     */
    static void startPermissionListFragmentWithPosition(Fragment fragment, int position, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the live static list rather than a copy, so changes made by callers affect later
     * checks and launches.
     */
    public static ArrayList<AutoPermission> getAllPermissions() {
        return allPermissions;
    }

    /**
     * A status equal to 3 from AccessibilityPermissionChecker, called with 2 as the third
     * argument, is stored as true; duplicate IDs collapse to one key, and the last entry wins.
     */
    public static Map<Integer, Boolean> getPermissionStates(Context context) {
        Map<Integer, Boolean> result = new HashMap<>();
        for (AutoPermission pt : allPermissions) {
            boolean granted = AccessibilityPermissionChecker.getPermissionStatus(context, pt.getId(), 2) == 3;
            result.put(pt.getId(), granted);
        }
        return result;
    }

    public static ArrayList<AutoPermission> getPermissionList() {
        return permissionList;
    }

    /**
     * Creates new AutoPermission objects named via StringDecryptor and given mipmap icons, in the
     * order 1, 31, optional 32, 100 and 3, then 2, so the list holds three to six entries. The
     * local list shadows the static field and does not touch it.
     */
    public static ArrayList<AutoPermission> buildDefaultPermissions() {
        ArrayList<AutoPermission> permissionList = new ArrayList<>();

        AutoPermission floatPermission = new AutoPermission(1);
        String floatName = StringDecryptor.decrypt("");
        floatPermission.setName(floatName);
        floatPermission.setIcon(R.mipmap.ic_permission_list_float);
        permissionList.add(floatPermission);

        AutoPermission audioPermission = new AutoPermission(31);
        String audioName = StringDecryptor.decrypt("");
        audioPermission.setName(audioName);
        audioPermission.setIcon(R.mipmap.ic_permission_list_audio);
        permissionList.add(audioPermission);

        if (isModelNotSupported()) {
            AutoPermission lockscreenPermission = new AutoPermission(32);
            String lockscreenName = StringDecryptor.decrypt("");
            lockscreenPermission.setName(lockscreenName);
            lockscreenPermission.setIcon(R.mipmap.ic_lockscreen);
            permissionList.add(lockscreenPermission);
        }

        if (needsExtraPermission()) {
            AutoPermission backgroundPermission = new AutoPermission(100);
            String backgroundName = StringDecryptor.decrypt("");
            backgroundPermission.setName(backgroundName);
            backgroundPermission.setIcon(R.mipmap.ic_permission_list_background_jump);
            permissionList.add(backgroundPermission);
        }

        // ID 3 is added on any ROM that isn't a launch-model ROM, and on a launch-model ROM only
        // when isSpecialLaunchModel is true. Example: a ROM that is neither launch nor
        // launch-model gets ID 3 here, while the supported default path skips it because
        // isSpecialLaunchModel returns false.
        if ((RomFeatureUtil.isLaunchModelRom() && isSpecialLaunchModel()) || !RomFeatureUtil.isLaunchModelRom()) {
            AutoPermission launchPermission = new AutoPermission(3);
            String launchName = StringDecryptor.decrypt("");
            launchPermission.setName(launchName);
            launchPermission.setIcon(R.mipmap.ic_permission_list_launch);
            permissionList.add(launchPermission);
        }

        AutoPermission notificationPermission = new AutoPermission(2);
        String notificationName = StringDecryptor.decrypt("");
        notificationPermission.setName(notificationName);
        notificationPermission.setIcon(R.mipmap.ic_permission_list_notification);
        permissionList.add(notificationPermission);

        return permissionList;
    }

    public static boolean isPermissionGranted(String permission, Context context) {
        int permissionStatus = PermissionChecker.checkSelfPermission(context, permission);
        // Below API 23 (M) the result is true whatever the checker says; from M on, only
        // PERMISSION_GRANTED counts, so PermissionChecker's app-op denial also yields false.
        boolean result = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        result = result || PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    /**
     * Returns at once; the lists keep their old contents until RomPermissionMatcher invokes the
     * callback, so check isInitialized before relying on them.
     */
    public static void loadPermissionConfigAsync(Context context) {
        Consumer2<DataSupplier> callback = (DataSupplier ds) -> loadPermissionConfig(context, ds);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> RomPermissionMatcher.matchPermissionConfig(context, callback));
    }

    /**
     * Same rule as isAllGranted, but over permissionList; entries with a repeated ID are all
     * queried, but only the last result per ID is kept, and an empty list returns true.
     */
    public static boolean checkAllPermissionsGranted() {
        Context appContext = AutoPermissionManager.getInstance().getAppContext();
        Map<Integer, Boolean> resultMap = new HashMap<>();

        for (AutoPermission permission : permissionList) {
            Integer key = permission.getId();
            boolean granted = AccessibilityPermissionChecker.getPermissionStatus(appContext, permission.getId(), 2) == 3;
            resultMap.put(key, granted);
        }

        for (Map.Entry<Integer, Boolean> entry : resultMap.entrySet()) {
            Boolean state = entry.getValue();
            if (!state) {
                return false;
            }
        }
        return true;
    }

    /**
     * Activity counterpart of startPermissionListFragment.
     */
    static void startPermissionListActivity(Activity activity, boolean isFromPrompt, int requestCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, permissionList);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, isFromPrompt);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity counterpart of startAllPermissionListFragment, with the same extra boolean flag.
     */
    static void startAllPermissionListActivity(Activity activity, int requestCode, boolean isFromPrompt) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, allPermissions);
        intent.putExtra(GuideType.EXTRA_FROM_PROMPT, isFromPrompt);
        intent.putExtra(StringDecryptor.decrypt(""), true);
        activity.startActivityForResult(intent, requestCode);
    }
}
