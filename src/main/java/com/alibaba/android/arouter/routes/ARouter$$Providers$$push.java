/*
 * Registers LoggerOwner as the provider for the interface name
 * com.obraren.tool.router.service.IPushService, carrying the same path
 * /push/provider/PushProviderService that group push uses as its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.LoggerOwner;

public class ARouter$$Providers$$push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.IPushService", RouteMeta.build(RouteType.PROVIDER, LoggerOwner.class, "/push/provider/PushProviderService", "push", null, -1, Integer.MIN_VALUE));
  }
}
