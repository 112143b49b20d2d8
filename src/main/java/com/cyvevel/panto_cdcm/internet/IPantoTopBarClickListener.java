/*
 * Declares two methods, each returning a View click handler, for left and right.
 */
package com.cyvevel.panto_cdcm.internet;

import android.view.View;

public interface IPantoTopBarClickListener {
    View.OnClickListener setOnLeftClickListener();
    View.OnClickListener setOnRightClickListener();
}
