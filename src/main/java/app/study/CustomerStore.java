/*
 * Keeps the logged-in customer as JSON under the "CUSTOMER" key in the default MMKV store, and
 * offers plain string caching under other keys.
 */
package app.study;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.vo.CustomerVO;

public abstract class CustomerStore {
    public static final Gson gson = new Gson();

    /**
     * Only checks that the stored string is non-empty; the JSON is not parsed.
     */
    public static boolean isLoggedIn() {
        String value = MMKV.defaultMMKV().getString("CUSTOMER", "");
        return !TextUtils.isEmpty(value);
    }

    public static long getCustomerId() {
        CustomerVO customer = getCustomer();
        // Whenever getCustomer returns null, the id is 0.
        return customer == null ? 0 : customer.customerId;
    }

    public static CustomerVO getCustomer() {
        // 当前登录顾客
        String customer = MMKV.defaultMMKV().getString("CUSTOMER", "");
        return gson.fromJson(customer, CustomerVO.class);
    }

    public static void saveCache(String key, String data) {
        MMKV.defaultMMKV().encode(key, data);
    }

    public static String readCache(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
}
