package app.listener;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.ui.widget.CardSeekBar;

/**
 * Page listener of the card pagers (kind 2 ask-study, 3 study, 4 error book; all three use
 * activity_child_study_detail): the page text ("3/12") and the 1-based seek bar follow the page.
 */
public final class CardPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Activity activity;
    public final int kind;

    public CardPageCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager2 pager = activity.findViewById(R.id.studyPager);
        ((TextView) activity.findViewById(R.id.tvCurrentPage)).setText((position + 1) + "/" + pager.getAdapter().getItemCount());
        ((CardSeekBar) activity.findViewById(R.id.cardSeekBar)).setCurrentProgress(position + 1);
    }
}
