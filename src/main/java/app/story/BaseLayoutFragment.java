/*
 * Base fragment whose subclasses supply only a layout id and an initialization step. It inflates
 * that layout, then passes the new root view to initViews. Both lifecycle methods are final, so
 * subclasses cannot change this order.
 */
package app.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 通用布局 Fragment
 * 负责统一处理布局资源加载与初始化流程
 */
public abstract class BaseLayoutFragment extends Fragment {
    /**
     * 获取当前 Fragment 对应的布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 视图绑定完成后的业务初始化入口
     * @param root 布局根视图
     */
    public abstract void initViews(View root);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so subclasses see a fully created view.
        initViews(view);
    }
}
