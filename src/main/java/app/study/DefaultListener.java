/*
 * Declines every request and creates no result. onPrepare sets the job's params timeout to 1000
 * when params exist; every other lifecycle callback does nothing.
 */
package app.study;

import p3.Result;
import q3.Job;
import q3.Listener;
import q3.Request;
import q3.Source;

public final class DefaultListener implements Listener {
    @Override
    public boolean canHandle(Request request) {
        return false;
    }

    @Override
    public Result createResult(Source source) {
        return null;
    }

    @Override
    public void onPrepare(Job job) {
        // Jobs without params pass through unchanged.
        if (job.params != null) {
            job.params.timeout = 1000;
        }
    }

    @Override
    public void onStart(Job job) {
    }

    @Override
    public void onStop(Job job) {

    }

    @Override
    public void onPause(Job job) {

    }

    @Override
    public void onFinish(Job job) {

    }

    @Override
    public void reset() {

    }


}
