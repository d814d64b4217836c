/*
 * Fills the atlas with the six routes of group baibian, three activities and three fragments, each
 * under a mixed-case key whose RouteMeta path is the same string lower-cased. Map.put replaces any
 * earlier value under the same key, so loading this group twice overwrites its entries rather than
 * duplicating them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.baibiancallshow.activity.BaiBianCallActivity;
import com.xm.baibiancallshow.activity.BaiBianContractSelectActivity;
import com.xm.baibiancallshow.activity.BaiBianFlashActivity;
import com.xm.baibiancallshow.fragment.BaiBianCallFragment;
import com.xm.baibiancallshow.fragment.BaiBianFlashSettingFragment;
import com.xm.baibiancallshow.fragment.BaiBianMineFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$baibian implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares an extra: isPreview, with param type code 0; each call builds a new
    // anonymous HashMap for it through the instance initializer.
    atlas.put("/baibian/BaibianCallActivity", RouteMeta.build(RouteType.ACTIVITY, BaiBianCallActivity.class, "/baibian/baibiancallactivity", "baibian", new HashMap<String, Integer>(){{put("isPreview", 0); }}, -1, Integer.MIN_VALUE));
    // Fragment routes pass null for the extras map, as do the other two activities, since they
    // declare no extras.
    atlas.put("/baibian/BaibianCallFragment", RouteMeta.build(RouteType.FRAGMENT, BaiBianCallFragment.class, "/baibian/baibiancallfragment", "baibian", null, -1, Integer.MIN_VALUE));
    atlas.put("/baibian/BaibianContractSelectActivity", RouteMeta.build(RouteType.ACTIVITY, BaiBianContractSelectActivity.class, "/baibian/baibiancontractselectactivity", "baibian", null, -1, Integer.MIN_VALUE));
    atlas.put("/baibian/BaibianFlashActivity", RouteMeta.build(RouteType.ACTIVITY, BaiBianFlashActivity.class, "/baibian/baibianflashactivity", "baibian", null, -1, Integer.MIN_VALUE));
    atlas.put("/baibian/BaibianFlashSettingFragment", RouteMeta.build(RouteType.FRAGMENT, BaiBianFlashSettingFragment.class, "/baibian/baibianflashsettingfragment", "baibian", null, -1, Integer.MIN_VALUE));
    atlas.put("/baibian/BaibianMineFragment", RouteMeta.build(RouteType.FRAGMENT, BaiBianMineFragment.class, "/baibian/baibianminefragment", "baibian", null, -1, Integer.MIN_VALUE));
  }
}
