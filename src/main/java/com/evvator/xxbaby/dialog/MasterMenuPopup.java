package com.evvator.xxbaby.dialog;

import android.app.Dialog;

import razerdp.basepopup.BasePopupWindow;

public class MasterMenuPopup extends BasePopupWindow {
    /**
     * Only subclasses or this package can build it; the host passed up is a null Dialog.
     */
    protected MasterMenuPopup() {
        super((Dialog) null);
    }
}
