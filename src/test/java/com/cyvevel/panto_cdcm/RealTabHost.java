package com.cyvevel.panto_cdcm;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost as on a phone: Robolectric's legacy ShadowTabHost keeps tabs in a list of its own and adds each
 * tab's indicator straight into the TabHost, over the whole messages tab. These empty shadows (named in
 * robolectric.properties) let TabHost and TabSpec run their real code.
 */
public class RealTabHost {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
