/*
 * Keys the provider table by the interface name IPushProvider under
 * callshow.common.aroute.provider and points it at PushProviderImpl, with the mixed-case path that
 * group call_push uses as its map key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.xm.push.provider.PushProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$call_push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("callshow.common.aroute.provider.IPushProvider", RouteMeta.build(RouteType.PROVIDER, PushProviderImpl.class, "/call_push/callShowPushProvider", "call_push", null, -1, Integer.MIN_VALUE));
  }
}
