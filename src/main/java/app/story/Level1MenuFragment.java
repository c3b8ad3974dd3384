/*
 * Shows the top-level card menu as a two-column grid. On view creation it builds a
 * MenuItemProvider with item type 11, then sends a GET request for this customer's menus. The
 * response is parsed as a CardMenuEntity list and passed to a ResultCallback together with this
 * fragment. Taps are handled by Level1MenuClickListener, which reads and writes selectedPosition
 * and adapter.
 */
package app.story;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;

import app.dialog.MenuItemProvider;
import http.HttpClient;
import http.HttpRequest;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.util.ResultCallback;

/**
 * 一级菜单
 */
public class Level1MenuFragment extends BaseLayoutFragment {

    /**
     * 当前选择的位置，-1 表示未选择
     */
    public int selectedPosition = -1;

    /**
     * 适配器
     */
    public MenuItemProvider adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_level1_menu;
    }

    @Override
    public final void initViews(View root) {
        RecyclerView rv = root.findViewById(R.id.menuList);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        // 11 为一级菜单使用的条目类型
        adapter = new MenuItemProvider(this,R.layout.item_menu_select, 11);
        rv.setAdapter(adapter);
        loadMenu();
    }

    /**
     * 加载顶层菜单
     */
    private void loadMenu() {
        //创建请求对象
        HttpRequest request = HttpClient.newRequest(getActivity());
        //地址
        String url = String.format("%s/card/getMenuList?customerId=%s", OssConfig.apiBaseUrl, CustomerStore.getCustomerId());
        request.open("GET", url);
        // The adapter is already set on the list before the request is queued. The parsed result
        // goes to ResultCallback with this fragment and the number 9.
        request.parseAs(new CardMenuListToken()).enqueue(new ResultCallback(this, 9));
    }
}
