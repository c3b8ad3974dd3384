package timer;

import java.util.Timer;

import app.study.StudyTimeTask;

/** Study-time clock of a screen: every 10 s its StudyTimeTask adds 10 seconds of that mode. */
public final class StudyTimer {
    public Timer timer;

    public void start(int mode) {
        timer = new Timer(true);
        timer.schedule(new StudyTimeTask(mode), 10000L, 10000L);
    }
}
