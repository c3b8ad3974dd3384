/*
 * Popup window whose single constructor passes a null Dialog to BasePopupWindow.
 */
package com.evvator.xxbaby.dialog;

import android.app.Dialog;

import razerdp.basepopup.BasePopupWindow;

public class ChildMenuAddPopup extends BasePopupWindow {
    protected ChildMenuAddPopup() {
        super((Dialog) null);
    }

}
