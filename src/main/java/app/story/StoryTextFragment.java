/*
 * Shows the current story's text as a grid with one cell per character and its pinyin.
 * loadStoryText uses cached text and pinyin when present, and otherwise downloads the text;
 * StoryTextClickCallback then handles that text on a pooled thread. buildTextItems pairs each
 * character with a pinyin token and hands the list to the main thread. The story field is set from
 * AudioPlayFragment.playOffset, which reloads only once adapter exists.
 */
package app.story;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.vo.StoryTextVO;

import java.util.ArrayList;
import java.util.List;

import app.study.CustomerStore;
import app.study.GridSpacingDecoration;
import app.study.OssConfig;
import app.task.TaskRunnable;
import http.HttpClient;
import http.HttpRequest;
import net.jalvovia.ResponseParser;
import w3.AppUtils;
import app.dialog.MenuItemProvider;

public class StoryTextFragment extends BaseLayoutFragment {

    public StoryEntity story;

    public MenuItemProvider adapter;

    public RecyclerView recyclerView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_story_txt;
    }

    @Override
    public final void initViews(View view) {
        int screenWidth = AppUtils.getScreenWidth(getActivity());
        int margin = AppUtils.dpToPxInt(16);
        int itemWidth = AppUtils.dpToPxInt(32);
        // Integer division drops any remainder. At 1080 px wide and density 3, the result is (1080
        // - 48) / 96 = 10 columns.
        int gridSize = (screenWidth - margin) / itemWidth;

        //列表
        recyclerView = view.findViewById(R.id.storyList);
        recyclerView.setBackgroundResource(R.drawable.shape_bg_black10_24);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridSize));

        adapter = new MenuItemProvider(this, R.layout.item_story_text, 14);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new StoryTextClickCallback(this);

        GridSpacingDecoration decoration = new GridSpacingDecoration();
        int hSpace = AppUtils.dpToPxInt(4);
        decoration.topSpacing = hSpace;
        // Zero horizontal spacing keeps characters side by side, and headerCount 0 matches a grid
        // without a header.
        decoration.horizontalSpacing = AppUtils.dpToPxInt(0);
        decoration.headerCount = 0;
        recyclerView.addItemDecoration(decoration);
        // If story has not been set yet, this call returns immediately.
        loadStoryText();
    }

    public final void loadStoryText() {
        if (null == story) {
            return;
        }
        // The text is cached under the story key, and its pinyin under the same key with "_py"
        // appended.
        String content = CustomerStore.readCache(story.story);
        String contentPinin = CustomerStore.readCache(story.story + "_py");
        // Only the text is checked, and the pinyin is used as read.
        if (!TextUtils.isEmpty(content)) {
            buildTextItems(content, contentPinin);
            return;
        }
        // 本地无缓存时从网络加载
        HttpRequest request = HttpClient.newRequest(getActivity());
        request.open("GET", OssConfig.storyTextBaseUrl + story.story);
        // The network result arrives in StoryTextClickCallback.onCompleted.
        request.parseWith(new ResponseParser(10)).enqueue(new StoryTextClickCallback(this));
    }

    public final void buildTextItems(String contentItems, String itemsPinin) {
        char[] words = contentItems.toCharArray();
        // Tokens are split on single spaces, and the i-th token pairs with the i-th character. For
        // example, text "AB" with pinyin "a b" gives two items.
        String[] pinins = itemsPinin.split(" ");

        //放入列表
        List<StoryTextVO> dataList = new ArrayList<>();
        // The loop runs once per pinyin token. Any token beyond the character count throws an
        // index error, which is caught so that item is skipped. Characters beyond the token count
        // are left out.
        for (int i = 0; i < pinins.length; i++) {
            try {
                StoryTextVO item = new StoryTextVO(pinins[i].trim(), String.valueOf(words[i]));
                dataList.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // View.post runs the task on the main thread, whichever thread built the list. A page that
        // has lost its view in the meantime shows nothing.
        View view = getView();
        if (view != null) view.post(new TaskRunnable(this, 21, dataList));
    }
}
