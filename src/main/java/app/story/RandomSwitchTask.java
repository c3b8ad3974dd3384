package app.story;

import app.playback.SwitchTask;

/**
 * 随机切换
 */
public final class RandomSwitchTask extends SwitchTask {
    public final FragmentCallbackHandler owner;

    public RandomSwitchTask(FragmentCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // playMode 0 advances in order; otherwise a random index is chosen, and nextInt throws if
        // the story list is empty.
        if (owner.fragment.playMode == 0) {
            owner.fragment.playOffset(1);
        } else {
            // 随机选择下一首
            owner.fragment.currentIndex = owner.fragment.random.nextInt(owner.fragment.storyAdapter.data.size());
            owner.fragment.playOffset(0);
        }
    }
}
