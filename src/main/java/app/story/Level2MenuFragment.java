/*
 * Shows the child menus of one parent CardMenuEntity in a two-column grid, with cancel, back and
 * confirm controls. The creator must set parentMenu before the view is built, because initViews
 * reads its menuId to request that parent's child menus. selectedPosition and adapter are shared
 * with MenuItemClickListener, which toggles the selection, and with Level2ActionClickListener,
 * which reads it on confirm.
 */
package app.story;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import w3.AppUtils;
import app.dialog.MenuItemProvider;
import http.HttpClient;
import http.HttpRequest;
import app.sidesheet.SettleTask;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.util2.ApkUtils;

/**
 * 二级菜单
 */
public final class Level2MenuFragment extends BaseLayoutFragment {
    /**
     * 适配器
     */
    public MenuItemProvider adapter;
    /**
     * 当前选择的位置
     */
    public int selectedPosition;
    /**
     * 父级菜单
     */
    public CardMenuEntity parentMenu;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_level2_menu;
    }

    @Override
    public final void initViews(View root) {
        RecyclerView rv = root.findViewById(R.id.menuList);
        View ivBack = root.findViewById(R.id.ivBack);
        TextView tvCancel = root.findViewById(R.id.tvCancel);
        TextView tvConfirm = root.findViewById(R.id.tvConfirm);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        // Each control gets its own listener, and the action code tells them apart: 0 cancel, 1
        // back, 2 confirm.
        tvCancel.setOnClickListener(new Level2ActionClickListener(this,0));
        ivBack.setOnClickListener(new Level2ActionClickListener(this,1));
        tvConfirm.setOnClickListener(new Level2ActionClickListener(this,2));
        // The cancel label gets a background from ApkUtils, sized with 30 dp converted to pixels.
        tvCancel.setBackground(ApkUtils.createDefaultBackground(AppUtils.dpToPx(30)));
        // 12 为二级菜单使用的条目类型
        adapter = new MenuItemProvider(this,R.layout.item_menu_select, 12);
        rv.setAdapter(adapter);
        // Throws if parentMenu was never set.
        loadChildMenu(parentMenu.menuId);
    }

    /**
     * 加载子菜单
     *
     * @param menuId 父级菜单的ID
     */
    private void loadChildMenu(int menuId) {

        //创建请求对象
        HttpRequest request = HttpClient.newRequest(getActivity());
        //地址
        String url = String.format("%s/card/getChildMenus?menuId=%s&customerId=%s", OssConfig.apiBaseUrl, menuId, CustomerStore.getCustomerId());
        request.open("GET", url);
        // The child list is parsed via ChildMenuListToken. It is handed to a SettleTask with this
        // fragment, the parent's menuId and the number 2.
        request.parseAs(new ChildMenuListToken()).enqueue(new SettleTask(this, menuId, 2));
    }
}
