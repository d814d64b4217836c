package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callmodule.ringtone.fragment.RingtoneCategoryFrag;
import com.quavafen.callmodule.subject.activity.SubjectDetailActivity;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callmodule.ui.activity.MineLikeActivity;
import com.quavafen.callmodule.ui.fragment.ThemeListFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$callshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/callshow/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, MineLikeActivity.class, "/callshow/collectactivity", "callshow", null, -1, Integer.MIN_VALUE));
    atlas.put("/callshow/FixToolActivity", RouteMeta.build(RouteType.ACTIVITY, FixToolActivity.class, "/callshow/fixtoolactivity", "callshow", null, -1, Integer.MIN_VALUE));
    atlas.put("/callshow/RingtoneClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, RingtoneCategoryFrag.class, "/callshow/ringtoneclassifyfragment", "callshow", null, -1, Integer.MIN_VALUE));
    atlas.put("/callshow/SubjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailActivity.class, "/callshow/subjectdetailactivity", "callshow", new HashMap<String, Integer>(){{put("category_id", 3); put("category_name", 8); put("category_desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/callshow/SubjectListFragment", RouteMeta.build(RouteType.FRAGMENT, SubjectListFrag.class, "/callshow/subjectlistfragment", "callshow", null, -1, Integer.MIN_VALUE));
    atlas.put("/callshow/ThemeListFragment", RouteMeta.build(RouteType.FRAGMENT, ThemeListFragment.class, "/callshow/themelistfragment", "callshow", null, -1, Integer.MIN_VALUE));
  }
}
