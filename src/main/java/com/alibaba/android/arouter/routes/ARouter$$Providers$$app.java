/*
 * Maps the interface name callshow.common.aroute.provider.IAppProvider to a provider meta for
 * CallShowProviderImpl, whose path /app/callShowAppProvider is the key of the matching route in
 * group app; here the path keeps its mixed case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.CallShowProviderImpl;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("callshow.common.aroute.provider.IAppProvider", RouteMeta.build(RouteType.PROVIDER, CallShowProviderImpl.class, "/app/callShowAppProvider", "app", null, -1, Integer.MIN_VALUE));
  }
}
