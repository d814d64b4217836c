/*
 * Adds three provider entries keyed by interface name, each reusing the path and group of a
 * separate group table, so the name toolbucket appears in none of the stored metas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.EcpmToolService;
import unnamed.ToolStatisticsService;
import unnamed.ToolConfigProvider;

public class ARouter$$Providers$$toolbucket implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The three puts use distinct keys, so their order does not matter; each group field names the
    // table that keys the same path: toolecpm, toolstatistics and toolconfig.
    providers.put("com.obraren.tool.router.service.IEcpmService", RouteMeta.build(RouteType.PROVIDER, EcpmToolService.class, "/toolecpm/ecpm", "toolecpm", null, -1, Integer.MIN_VALUE));
    providers.put("com.obraren.tool.router.service.IStatisticsService", RouteMeta.build(RouteType.PROVIDER, ToolStatisticsService.class, "/toolstatistics/statistics", "toolstatistics", null, -1, Integer.MIN_VALUE));
    providers.put("com.obraren.tool.router.service.IToolConfigService", RouteMeta.build(RouteType.PROVIDER, ToolConfigProvider.class, "/toolconfig/config", "toolconfig", null, -1, Integer.MIN_VALUE));
  }
}
