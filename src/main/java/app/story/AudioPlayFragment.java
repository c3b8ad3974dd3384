/*
 * Runs the audio side of the story screen: a two-column grid of stories whose header holds the
 * cover and playback controls and whose footer reads "THE END". Stored stories are loaded from the
 * local database first, and a random one is selected through playOffset. A request carrying the
 * stored list version is then sent to the server, and its reply goes to StoryListCallback.
 * playOffset is the single place that changes currentIndex, and it also points the text page of
 * StoryActivity at the chosen story. The dialog listeners call pausePlayer and resumePlayer, and
 * onDestroy releases the MediaPlayer.
 */
package app.story;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.ui.act.StoryActivity;

import java.util.List;
import java.util.Random;

import app.audio.AudioPlayerHelper;
import app.study.GridSpacingDecoration;
import app.study.OssConfig;
import app.task.DispatchClickListener;
import app.click.BackClickListener;
import http.HttpClient;
import http.HttpRequest;
import app.util2.ApkUtils;
import toast.ToastUtil;
import w3.AppUtils;
import app.dialog.MenuItemProvider;

public class AudioPlayFragment extends BaseLayoutFragment {

    /**
     * Passed as the offset to playOffset, so the randomly chosen currentIndex is played unchanged.
     */
    private static final int DEFAULT_INDEX = 0;

    public final Random random = new Random();

    /**
     * Position in storyAdapter.data of the selected story. playOffset only stores bounds-checked
     * values, so after a successful selection it lies in 0..size-1.
     */
    public int currentIndex;

    public int playMode;

    public ImageView coverImage;

    /**
     * Can be null, so every method that uses it checks for null first.
     */
    public AudioPlayerHelper player;

    public MenuItemProvider storyAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_play;
    }

    public RecyclerView storyList;

    @Override
    public final void initViews(View root) {
        storyList = root.findViewById(R.id.storyList);
        storyList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        //Item
        View view = View.inflate(getActivity(), R.layout.item_audio_cover, null);
        // Inflated without a parent because it is placed into the adapter's header container
        // below.
        coverImage = view.findViewById(R.id.ivCoverImage);
        View viewClick = view.findViewById(R.id.viewCover);
        View playClick = view.findViewById(R.id.play_view);
        View previousClick = view.findViewById(R.id.previous_view);
        View nextClick = view.findViewById(R.id.next_view);
        TextView playModeText = view.findViewById(R.id.tvPlayMode);
        playModeText.setOnClickListener(new DispatchClickListener(this, 11, playModeText));

        //列表
        storyAdapter = new MenuItemProvider(this, R.layout.item_story_cover, 13);
        storyList.setAdapter(storyAdapter);

        //Header：头部容器不存在时先创建，再追加封面视图
        if (storyAdapter.headerLayout == null) {
            Context context = view.getContext();
            storyAdapter.headerLayout = new LinearLayout(context);
            storyAdapter.headerLayout.setOrientation(LinearLayout.VERTICAL);
            storyAdapter.headerLayout.setLayoutParams(
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int headerCount = storyAdapter.headerLayout.getChildCount();
        storyAdapter.headerLayout.addView(view, headerCount);
        // The header row appears only when its first child is added, so only that case notifies an
        // insert at position 0. Later children just grow the existing row.
        if (storyAdapter.headerLayout.getChildCount() == 1) {
            storyAdapter.notifyItemInserted(0);
        }

        //Footer
        Context activity = getActivity();
        TextView view1 = new TextView(activity);
        view1.setText("THE END ～");
        view1.setTextColor(activity.getColor(R.color.white60));
        view1.setGravity(Gravity.CENTER);
        int footHeight = AppUtils.dpToPxInt(60);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
        if (storyAdapter.footerLayout == null) {
            Context context = view1.getContext();
            storyAdapter.footerLayout = new LinearLayout(context);
            storyAdapter.footerLayout.setOrientation(LinearLayout.VERTICAL);
            storyAdapter.footerLayout.setLayoutParams(
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int footerCount = storyAdapter.footerLayout.getChildCount();
        storyAdapter.footerLayout.addView(view1, footerCount);
        if (storyAdapter.footerLayout.getChildCount() == 1) {
            // 尾部位置 = 数据条数 + 头部(有则为1)
            int headerOffset = storyAdapter.hasHeader() ? 1 : 0;
            // setList has not run yet, so data is still empty here and the footer goes in at 0 + 1
            // = position 1, just after the header.
            int footerPosition = storyAdapter.data.size() + headerOffset;
            if (footerPosition != -1) {
                storyAdapter.notifyItemInserted(footerPosition);
            }
        }

        // The same handler type is also the download callback in playOffset.
        storyAdapter.itemClickListener = new FragmentCallbackHandler(this);

        int spacing = AppUtils.dpToPxInt(6);
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        decoration.topSpacing = decoration.horizontalSpacing = spacing;
        // Matches the single cover header added above.
        decoration.headerCount = 1;
        storyList.addItemDecoration(decoration);

        viewClick.setOnClickListener(new BackClickListener(this, 16));
        playClick.setOnClickListener(new PagerArrowClickListener(this, 0));
        previousClick.setOnClickListener(new PagerArrowClickListener(this, 1));
        nextClick.setOnClickListener(new PagerArrowClickListener(this, 2));

        AppUtils.setTouchBlockers(viewClick, playClick, previousClick, nextClick);

        //Story List
        List<StoryEntity> entityList = ObjectBoxUtil.getAllStory();
        // With no local stories nothing is selected here, and currentIndex stays 0.
        if (!entityList.isEmpty()) {
            storyAdapter.setList(entityList);
            // Gives a value from 0 to size-1. For 5 stories that is 0..4, and playOffset(0) then
            // selects it.
            currentIndex = random.nextInt(entityList.size());
            playOffset(DEFAULT_INDEX);
        }
        // The stored story-list version is sent as the query parameter of the request below.
        long version = MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_STORY");
        HttpRequest request = HttpClient.newRequest(getActivity());
        request.open("GET", String.format("%s/card/getStoryListV2?version=%s",
                OssConfig.apiBaseUrl, version));
        // The callback receives the locally loaded list along with the parsed response.
        request.parseAs(new StoryListToken()).enqueue(new StoryListCallback(this, 5, entityList));
    }

    /**
     * Moves the selection by offset relative to currentIndex. With 3 stories and currentIndex 2,
     * offset 1 gives 3 >= 3, so the last-story toast is shown. With currentIndex 0, offset -1
     * gives the first-story toast. In both cases nothing else changes.
     */
    public final void playOffset(int offset) {
        int index = currentIndex + offset;

        if (index < 0) {
            ToastUtil.show("已经是第一个故事啦～");
            return;
        }

        if (index >= storyAdapter.data.size()) {
            ToastUtil.show("已经是最后一个故事啦～");
            return;
        }

        currentIndex = index;
        StoryEntity entity = (StoryEntity) storyAdapter.data.get(index);

        // Assumes the host is StoryActivity, where page 1 holds the text page.
        StoryActivity activity = (StoryActivity) getActivity();
        activity.setTitle(entity.audioName);

        Fragment fragment = activity.pages.get(1);
        if (fragment != null && fragment instanceof StoryTextFragment) {
            StoryTextFragment fragmentText = (StoryTextFragment) fragment;
            fragmentText.story = entity;
            // The adapter exists only after the text page's initViews has run. Before that, only
            // story is set, and initViews' own loadStoryText call picks it up.
            if (fragmentText.adapter != null) {
                fragmentText.loadStoryText();
                fragmentText.recyclerView.scrollToPosition(0);
            }
        }

        //Cover
        ApkUtils.loadImage(coverImage, entity.imageUrl);
        AppUtils.downloadAudioFile(getActivity(), entity.fileName, new FragmentCallbackHandler(this));
        ObjectBoxUtil.addActivityHot(3);

        AppUtils.reportClickEvent("click_story", "听故事" + entity.audioName, null, null);
    }

    public final void pausePlayer() {
        if (null != player) {
            player.pausePlayback();
        }
        super.onDestroy();
    }

    public final void resumePlayer() {
        // Toggles only when the player is not already playing, because toggling a playing player
        // would pause it.
        if (null != player && !player.isPlaying()) {
            //继续播放
            player.togglePlayback();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroy() {
        if (null != player) {
            // The listener is detached before stopping, so no further callbacks reach this
            // fragment.
            player.listener = null;
            player.stopPlayback();
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                // After reset and release, the field is nulled so the released instance is not
                // reused.
                mediaPlayer.reset();
                player.mediaPlayer.release();
                player.mediaPlayer = null;
            }
        }
        super.onDestroy();
    }
}
