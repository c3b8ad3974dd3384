/*
 * Connects the story text page to its data and to the big-text dialog. Downloaded text has its
 * CRLF pairs removed and is handed as a task to a shared five-thread pool. A tapped character
 * opens a dialog showing it with its pinyin. The dialog's show and dismiss listeners pause and
 * then resume the audio page, so playback stops while a character is enlarged.
 */
package app.story;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.StoryTextVO;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import adapter.OnItemClickListener;
import app.task.DispatchClickListener;
import app.task.TaskRunnable;
import app.net.DownloadCallback;
import executor.DaemonThreadFactory;
import executor.ExecutorHolder;
import w3.AppUtils;
import app.dialog.PromptDialog;

/**
 * Handles both the downloaded story text (onCompleted) and taps on items in the text grid
 * (onItemClick).
 */
public final class StoryTextClickCallback implements DownloadCallback, OnItemClickListener {
    /**
     * Also read by the dialog listeners through owner.fragment to reach the hosting activity.
     */
    public final StoryTextFragment fragment;

    public StoryTextClickCallback(StoryTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        String txt = (String) result;
        // A null or empty result is ignored, and the exception argument is not examined.
        if (!TextUtils.isEmpty(txt)) {
            StoryTextFragment fragment = this.fragment;
            txt = txt.replace("\r\n", "");
            // 在共享线程池中解析故事文本
            ExecutorHolder holder = ExecutorHolder.instance;
            TaskRunnable task = new TaskRunnable(fragment, 20, txt);
            // Locking on the holder means the pool is created once even if several downloads
            // finish at the same time. It has 5 fixed threads, a one-minute keep-alive, an
            // unbounded queue and daemon threads.
            synchronized (holder) {
                if (holder.executor == null) {
                    holder.executor = new ThreadPoolExecutor(5, 5, 1L, TimeUnit.MINUTES,
                            new LinkedBlockingDeque<>(), new DaemonThreadFactory());
                }
                holder.executor.execute(task);
            }
        }
    }

    @Override
    public final void onItemClick(int position) {
        StoryTextFragment fragment = this.fragment;
        // position indexes adapter.data directly, because this grid has no header.
        StoryTextVO vo = (StoryTextVO) fragment.adapter.data.get(position);

        //显示大字
        PromptDialog promptDialog = new PromptDialog(fragment.getActivity(), 0);
        promptDialog.setContentView(R.layout.dialog_big_txt);
        TextView pinYinText = promptDialog.findViewById(R.id.tvPinIn);
        TextView text = promptDialog.findViewById(R.id.tvTxt);
        pinYinText.setText(vo.pinyin);
        text.setText(vo.txt);

        //Click
        View clickView = promptDialog.findViewById(R.id.rootView);
        clickView.setOnClickListener(new DispatchClickListener(promptDialog, 3, vo));
        // Posted through the pinyin view so the task runs 350 ms after the dialog is set up.
        pinYinText.postDelayed(new TaskRunnable(promptDialog, 17, vo), 350L);
        AppUtils.reportShowEvent("click_view_text", "看大字" + vo.txt, "");

        promptDialog.setOnShowListener(new StoryPlayerShowListener(this));
        promptDialog.setOnDismissListener(new StoryPlayerDismissListener(this));
        promptDialog.show();
    }
}
