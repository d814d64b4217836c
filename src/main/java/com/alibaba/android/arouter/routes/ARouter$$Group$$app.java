/*
 * Registers the two routes of group app into the atlas map passed to loadInto: MainActivity as an
 * activity that takes one typed extra, and CallShowProviderImpl as a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callshow.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.CallShowProviderImpl;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lower-cased, and the extras map names shortcut_parcel with param
    // type code 10, built fresh on each call.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new HashMap<String, Integer>(){{put("shortcut_parcel", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/callShowAppProvider", RouteMeta.build(RouteType.PROVIDER, CallShowProviderImpl.class, "/app/callshowappprovider", "app", null, -1, Integer.MIN_VALUE));
  }
}
