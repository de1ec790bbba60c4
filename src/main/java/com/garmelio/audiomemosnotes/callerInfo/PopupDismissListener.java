/*
 * When a popup closes, calls AfterCallFragment.restoreWindowAlpha to put the window's alpha back.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
     @Override // android.widget.PopupWindow.OnDismissListener
     public final void onDismiss() {
         AfterCallFragment.restoreWindowAlpha();
     }
 }
