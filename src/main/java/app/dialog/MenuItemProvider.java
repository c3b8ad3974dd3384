/*
 * One adapter for many lists. menuType, set at construction, decides how convert casts each item
 * and which views it binds. Types 0, 1, 4, 10, 11 and 12 take CardMenuEntity, 2 takes
 * AnimalSpeakEntity, 3 and 9 take MenuItem, 5 and 8 take StudyCardEntity, 6 and 7 take HelpMenuVO,
 * 13 takes StoryEntity, and any other value takes StoryTextVO. Types 1, 9, 11 and 12 also cast
 * host to a particular screen to read its selection state or list.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import w3.AppUtils;
import app.story.Level1MenuClickListener;
import app.story.Level1MenuFragment;
import app.story.Level2MenuFragment;
import app.story.MenuItemClickListener;
import app.task.DispatchClickListener;
import app.util2.ApkUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;
import com.evvator.xxbaby.ui.act.ParentStudyMenuActivity;
import com.evvator.xxbaby.vo.HelpMenuVO;
import com.evvator.xxbaby.vo.MenuItem;
import com.evvator.xxbaby.vo.StoryTextVO;

public final class MenuItemProvider extends BaseQuickAdapter {


    /**
     * May be null only for types that never cast it, which are every type except 1, 9, 11 and 12.
     */
    public final Object host;
    public final int menuType;


    /**
     * resId is the item layout, and it must contain the view ids that the chosen menuType looks
     * up.
     */
    public MenuItemProvider(@Nullable Object host, int resId, int menuType) {
        super(resId);
        this.menuType = menuType;
        this.host = host;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder holder, Object data) {
        // Each item's class must match menuType, or the cast throws ClassCastException. A menuType
        // outside 0 to 13 falls to the default and casts to StoryTextVO.
        switch (menuType) {
            case 0:
                bindCardMenu(holder, (CardMenuEntity) data);
                break;
            case 1:
                bindCardMenu(holder, (CardMenuEntity) data);
                break;
            case 2:
                bindAnimalSpeak(holder, (AnimalSpeakEntity) data);
                break;
            case 3:
            case 9:
                bindMenuItem(holder, (MenuItem) data);
                break;
            case 4:
            case 10:
            case 11:
            case 12:
                bindCardMenu(holder, (CardMenuEntity) data);
                break;
            case 5:
            case 8:
                bindStudyCard(holder, (StudyCardEntity) data);
                break;
            case 6:
            case 7:
                bindHelpMenu(holder, (HelpMenuVO) data);
                break;
            case 13:
                // 故事列表
                StoryEntity story = (StoryEntity) data;
                // Story rows load the image from imageUrl and take the title from audioName.
                ImageView ivImage = holder.getView(R.id.ivImage);
                ApkUtils.loadImage(ivImage, story.imageUrl);
                holder.setText(R.id.tvTitle, story.audioName);
                break;
            default:
                bindTxtVO(holder, (StoryTextVO) data);
                // 默认是播放句子列表
                break;
        }
    }



    @SuppressLint("SetTextI18n")
    private void bindHelpMenu(BaseViewHolder holder, HelpMenuVO helpMenu) {
        // Types 6 and 7 use the same tvTitle view: 6 fills it with the title and 7 with the
        // content.
        switch (menuType) {
            case 6:
                holder.setText(R.id.tvTitle, helpMenu.getTitle());
                break;
            case 7:
                holder.setText(R.id.tvTitle, helpMenu.getContent());
                break;
        }
    }





    @SuppressLint("SetTextI18n")
    private void bindAnimalSpeak(BaseViewHolder holder, AnimalSpeakEntity data) {
        holder.setText(R.id.menuText, data.audioName);
        ImageView ivBg = holder.getView(R.id.menuBackground);
        View cardChild = holder.getView(R.id.cardChild);
        AppUtils.setTouchBlocker(cardChild);
        ApkUtils.loadImage(ivBg, data.imageUrl);
    }


    /**
     * Type 3 binds a plain card. Type 9 puts the item's 1-based position in the host's menuAdapter
     * data before the title, so the third item titled "Colors" shows "3. Colors". An item that is
     * not found gives indexOf -1 and so shows 0.
     */
    public final void bindMenuItem(BaseViewHolder holder, MenuItem menuItem) {
        switch (menuType) {
            case 3:
                holder.setText(R.id.menuText, menuItem.title);
                holder.setImageResource(R.id.menuBackground, menuItem.img);
                AppUtils.setTouchBlocker(holder.getView(R.id.cardChild));
                break;
            default:
                int number = ((ParentStudyMenuActivity) host).menuAdapter.data.indexOf(menuItem) + 1;
                holder.setText(R.id.menuText, String.format("%s. %s", number, menuItem.title));
                holder.setImageResource(R.id.menuBackground, menuItem.img);
                View child = holder.getView(R.id.cardChild);
                AppUtils.setTouchBlocker(child);
                // Only type 9 sets a click listener on the card here; type 3 sets none.
                child.setOnClickListener(new DispatchClickListener(this, 9, menuItem));
                break;
        }
    }


    /**
     * Type 5 loads into menuBackground and passes ivLayer to its click listener. Any other type
     * that reaches here, which from convert is only 8, loads into ivCard with no listener. The
     * order of the switch labels makes no difference.
     */
    public final void bindStudyCard(BaseViewHolder holder, StudyCardEntity entity) {
        switch (menuType) {
            default:
                ImageView ivCard = holder.getView(R.id.ivCard);
                ApkUtils.loadImage(ivCard, entity.imgUrl);
                break;
            case 5:
                ImageView menuBackground = holder.getView(R.id.menuBackground);
                ImageView ivLayer = holder.getView(R.id.ivLayer);
                ApkUtils.loadImage(menuBackground, entity.imgUrl);
                menuBackground.setOnClickListener(new DispatchClickListener(this, 7, ivLayer));
                break;
        }
    }


    public final void bindCardMenu(BaseViewHolder holder, CardMenuEntity entity) {
        switch (menuType) {
            case 0: {
                TextView tvMenu = holder.getView(R.id.tvMenuTxt);
                tvMenu.setTextColor(getContext().getColor(R.color.black));
                tvMenu.setText(entity.title);
            }
            break;
            case 1: {
                TextView tvMenu = holder.getView(R.id.tvMenuTxt);
                tvMenu.setText(entity.title);
                // The row whose index in this adapter's data equals the host's menuIndex gets
                // shape_button_common_v2, and all others get shape_bg_black_99. indexOf returns
                // the first equal element, so duplicate entries all take the first one's position.
                int menuIndex = ((AddCardMenuActivity) host).menuIndex;
                if (menuIndex == data.indexOf(entity)) {
                    holder.setBackgroundResource(R.id.tvMenuTxt, R.drawable.shape_button_common_v2);
                } else {
                    holder.setBackgroundResource(R.id.tvMenuTxt, R.drawable.shape_bg_black_99);
                }
            }
            break;
            // Types 4 and 10 bind the same way: title, touch blocker on the card, then the image
            // from imgUrl.
            case 4: {
                holder.setText(R.id.menuText, entity.title);
                ImageView menuBackground = holder.getView(R.id.menuBackground);
                View cardChild = holder.getView(R.id.cardChild);
                AppUtils.setTouchBlocker(cardChild);
                ApkUtils.loadImage(menuBackground, entity.imgUrl);
            }
            break;
            case 10: {
                holder.setText(R.id.menuText, entity.title);
                ImageView menuBackground = holder.getView(R.id.menuBackground);
                View cardChild = holder.getView(R.id.cardChild);
                AppUtils.setTouchBlocker(cardChild);
                ApkUtils.loadImage(menuBackground, entity.imgUrl);
            }
            break;
            case 11: {
                // Same highlight rule as type 1, but compared with Level1MenuFragment's
                // selectedPosition. The row also gets a listener holding the entity and this
                // computed position.
                int position = data.indexOf(entity);
                TextView tvMenu = holder.getView(R.id.tvMenuTxt);
                tvMenu.setText(entity.title);
                if (((Level1MenuFragment) host).selectedPosition == position) {
                    tvMenu.setBackgroundResource(R.drawable.shape_button_common_v2);
                } else {
                    tvMenu.setBackgroundResource(R.drawable.shape_bg_black_99);
                }
                tvMenu.setOnClickListener(new Level1MenuClickListener(this, entity, position));
            }
            break;
            // Reached by type 12. host is cast to Level2MenuFragment, and unselected rows use
            // shape_bg_black_18 instead of the 99 variant.
            default: {
                int position = data.indexOf(entity);
                TextView tvMenu = holder.getView(R.id.tvMenuTxt);
                if (((Level2MenuFragment) host).selectedPosition == position) {
                    tvMenu.setBackgroundResource(R.drawable.shape_button_common_v2);
                } else {
                    tvMenu.setBackgroundResource(R.drawable.shape_bg_black_18);
                }
                // An entity with menuId 0 is labeled "新增组" ("add group") instead of its own title.
                tvMenu.setText(entity.menuId == 0 ? "新增组" : entity.title);
                tvMenu.setOnClickListener(new MenuItemClickListener(this, entity, tvMenu, position));
            }
            break;
        }
    }


    /**
     * Default rows show pinyin in tvPinIn and the sentence text in tvTxt.
     */
    private void bindTxtVO(BaseViewHolder holder, StoryTextVO storyText) {
        holder.setText(R.id.tvPinIn, storyText.pinyin);
        holder.setText(R.id.tvTxt, storyText.txt);
    }

}
