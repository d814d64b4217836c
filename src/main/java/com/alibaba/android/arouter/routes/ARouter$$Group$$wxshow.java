/*
 * Fills group wxshow with two routes: CommonTabPageActivity, which declares one extra, and
 * AccessibilityProviderImpl as a provider whose key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvarix.wxshow.activity.CommonTabPageActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccessibilityProviderImpl;

public class ARouter$$Group$$wxshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // pageContent carries param type code 3; this activity's stored path is the key lower-cased,
    // unlike the provider entry below.
    atlas.put("/wxshow/commonTabPageActivity", RouteMeta.build(RouteType.ACTIVITY, CommonTabPageActivity.class, "/wxshow/commontabpageactivity", "wxshow", new HashMap<String, Integer>(){{put("pageContent", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wxshow/provider", RouteMeta.build(RouteType.PROVIDER, AccessibilityProviderImpl.class, "/wxshow/provider", "wxshow", null, -1, Integer.MIN_VALUE));
  }
}
