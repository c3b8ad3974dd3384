package app.study;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.databases.ObjectBoxUtil;

import java.util.TimerTask;

/**
 * Each run calls f(b() + 1). Mode 1 adds 1 and mode 2 adds 2 to today's study time. Other modes
 * add nothing.
 */
public final class StudyTimeTask extends TimerTask {
    public final int mode;

    public StudyTimeTask(int cycleMode) {
        this.mode = cycleMode;
    }

    @Override
    public final void run() {
        Gson gson = GsonHolder.gson;
        MMKV mmkv = MMKV.e();
        mmkv.f(mmkv.b() + 1);
        if (this.mode == 1) {
            ObjectBoxUtil.addTodayStudyTime(1);
        } else if (this.mode == 2) {
            ObjectBoxUtil.addTodayStudyTime(2);
        }
    }
}
