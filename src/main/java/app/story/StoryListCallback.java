package app.story;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.ui.act.AnimalSpeakActivity;
import com.evvator.xxbaby.vo.ResponseVO;
import com.tencent.mmkv.MMKV;

import java.nio.charset.Charset;
import java.util.List;

import app.net.DownloadCallback;
import net.jalvovia.ResponseData;

/**
 * Kind 3: turns the story-text body into a String (extra = charset, UTF-8 when null). Kind 4: the
 * animal-sound list, kind 5: the story list (extra = the list shown from the local store).
 */
public final class StoryListCallback implements DownloadCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public StoryListCallback(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    public Object convert(Object body) {
        return new String(((ResponseData) body).bytes, Charset.forName(extra == null ? "UTF-8" : (String) extra));
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        List data = result == null ? null : (List) ((ResponseVO) result).getData();
        if (data == null) {
            return;
        }
        if (kind == 4) {
            ObjectBoxUtil.addAllSpeakAnimals(data);
            ((AnimalSpeakActivity) target).animalAdapter.setList(data);
            MMKV.defaultMMKV().encode("KV_REQUEST_VERSION_ANIMAL_SPEAK", 1L);
            return;
        }
        ObjectBoxUtil.addAllStory(data);
        MMKV.defaultMMKV().encode("KV_REQUEST_VERSION_STORY", 1L);
        AudioPlayFragment fragment = (AudioPlayFragment) target;
        // As initViews does for local stories: show the list and play a random one.
        if (((List) extra).isEmpty() && !data.isEmpty()) {
            fragment.storyAdapter.setList(data);
            fragment.currentIndex = fragment.random.nextInt(data.size());
            fragment.playOffset(0);
        }
    }
}
