/*
 * Puts a single provider route, PushProviderImpl under /call_push/callShowPushProvider, into the
 * atlas for group call_push; the key keeps its mixed case while the stored path is lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.push.provider.PushProviderImpl;

import java.util.Map;

public class ARouter$$Group$$call_push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/call_push/callShowPushProvider", RouteMeta.build(RouteType.PROVIDER, PushProviderImpl.class, "/call_push/callshowpushprovider", "call_push", null, -1, Integer.MIN_VALUE));
  }
}
