/*
 * Maps the interface name callshow.common.aroute.provider.IWxShowProvider to
 * AccessibilityProviderImpl; its path /wxshow/provider equals both the key and the stored path in
 * group wxshow, since that key has no upper-case letters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.AccessibilityProviderImpl;

public class ARouter$$Providers$$wxshow implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("callshow.common.aroute.provider.IWxShowProvider", RouteMeta.build(RouteType.PROVIDER, AccessibilityProviderImpl.class, "/wxshow/provider", "wxshow", null, -1, Integer.MIN_VALUE));
  }
}
