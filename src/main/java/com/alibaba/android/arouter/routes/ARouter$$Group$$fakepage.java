/*
 * Registers WallpaperDetailActivity as the only route of group fakepage, with five named extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callmodule.ui.activity.WallpaperDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$fakepage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // sourceUrl, sourceUrlSmall and title share param type code 8, so they are handled alike; id
    // uses 4, and isDynamicWallpaper uses 0, the same code as isPreview in group baibian.
    atlas.put("/fakepage/WallpaperDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WallpaperDetailActivity.class, "/fakepage/wallpaperdetailactivity", "fakepage", new HashMap<String, Integer>(){{put("sourceUrl", 8); put("isDynamicWallpaper", 0); put("sourceUrlSmall", 8); put("id", 4); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
