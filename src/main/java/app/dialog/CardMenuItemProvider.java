/*
 * Adapter that binds CardMenuEntity rows into item_user_child_menu, showing each row's title and a
 * background image. The row whose menuId equals the held entity's defaultId shows the held
 * entity's imgUrl instead of its own.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import w3.AppUtils;
import app.util2.ApkUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

public final class CardMenuItemProvider extends BaseQuickAdapter {

    public final CardMenuEntity entity;


    public CardMenuItemProvider(CardMenuEntity entity) {
        super(R.layout.item_user_child_menu);
        this.entity = entity;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CardMenuEntity data = (CardMenuEntity) item;
        holder.setText(R.id.menuText, data.title);
        ImageView ivBg = holder.getView(R.id.menuBackground);
        View view = holder.getView(R.id.cardChild);
        AppUtils.setTouchBlocker(view);
        // Example: with entity.defaultId 3, the row with menuId 3 loads entity.imgUrl, and every
        // other row loads its own data.imgUrl.
        String url = data.menuId == entity.defaultId ? entity.imgUrl : data.imgUrl;
        ApkUtils.loadImage(ivBg, url);
    }


}
