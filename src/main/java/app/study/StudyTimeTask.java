package app.study;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.databases.ObjectBoxUtil;

import java.util.TimerTask;

/**
 * Each run counts a tick. Mode 1 and mode 2 add 10 (seconds: StudyTimer runs it every 10 s) to
 * today's study time of that type. Other modes add nothing.
 */
public final class StudyTimeTask extends TimerTask {
    public final int mode;

    public StudyTimeTask(int cycleMode) {
        this.mode = cycleMode;
    }

    @Override
    public final void run() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("KV_STUDY_TICKS", mmkv.decodeInt("KV_STUDY_TICKS") + 1);
        if (this.mode == 1) {
            ObjectBoxUtil.addTodayStudyTime(1);
        } else if (this.mode == 2) {
            ObjectBoxUtil.addTodayStudyTime(2);
        }
    }
}
