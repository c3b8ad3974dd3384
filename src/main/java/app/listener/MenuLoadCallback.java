/*
 * Saves menu or card lists from a server response into the local store through ObjectBoxUtil,
 * tagged with the version given at construction. It then writes a request-version entry to the
 * default MMKV instance. Mode 0 handles menus and any other mode handles cards, each under its own
 * MMKV key.
 */
package app.listener;

import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

import app.net.DownloadCallback;

public final class MenuLoadCallback implements DownloadCallback {

    public final int mode;
    /**
     * Passed to ObjectBoxUtil together with the data; it is not the value written to MMKV.
     */
    public final long version;


    public MenuLoadCallback(int mode, long version) {
        this.mode = mode;
        this.version = version;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        switch (mode) {
            case 0:
                // 页面菜单
                {
                    ResponseVO<Object> response = (ResponseVO<Object>) result;
                    Log.d("MainActivity", "onCompleted: ");
                    // A null response or null data skips both the store write and the MMKV write,
                    // leaving the saved key unchanged. The exception argument is never read.
                    if (response != null) {
                        if (response.getData() != null) {
                            Log.d("MainActivity", "onCompleted: ");
                            // The response data is passed on as a raw List without checking its
                            // element type.
                            ObjectBoxUtil.addMenus((List) response.getData(), version);
                            //存储版本号
                            MMKV.defaultMMKV().encode("KV_REQUEST_VERSION_MENU", 1L);
                        }
                    }
                    break;
                }
            default:
                // 卡片
                {
                    ResponseVO<Object> response = (ResponseVO<Object>) result;
                    Log.d("MainActivity", "onCompleted: ");
                    if (response != null) {
                        if (response.getData() != null) {
                            // Mirrors the menu branch for cards, writing KV_REQUEST_VERSION_CARD
                            // instead.
                            ObjectBoxUtil.addCards((List) response.getData(), version);
                            //存储版本号
                            MMKV.defaultMMKV().encode("KV_REQUEST_VERSION_CARD", 1L);
                        }
                    }
                }
                break;
        }
    }
}
