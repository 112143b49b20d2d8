/*
 * Binds the top bar, guide text and map view of a MapGuideActivity to its fields, looking each up
 * by id and type, and nulls them again in unbind, which may run only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class MapGuideActivity_ViewBinding implements Unbinder {
  private MapGuideActivity target;

  @UiThread
  public MapGuideActivity_ViewBinding(MapGuideActivity target) {
    // Searches the activity's whole window, through its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapGuideActivity_ViewBinding(MapGuideActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvGuideInfo = Utils.findRequiredViewAsType(source, R.id.tv_guide_info, "field 'tvGuideInfo'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws instead of silently running twice.
    this.target = null;

    target.topBar = null;
    target.tvGuideInfo = null;
    target.mMapView = null;
  }
}
