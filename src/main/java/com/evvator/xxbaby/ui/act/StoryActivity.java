/*
 * Story screen with two horizontally paged fragments, audio playback at index 0 and story text at
 * index 1; finish is overridden so leaving from the text page first returns to audio.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import adapters.PagerFragmentAdapter;

import app.listener.BaseActivity;
import app.story.AudioPlayFragment;
import app.story.StoryTextFragment;

import com.evvator.xxbaby.R;

import java.util.ArrayList;

import net.jalvovia.ResponseParser;

public class StoryActivity extends BaseActivity {
  public ViewPager2 pager;
  public final ArrayList<Fragment> pages = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_story);

    pager = findViewById(R.id.vPage);
    pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

    pages.clear();
    pages.add(new AudioPlayFragment());
    pages.add(new StoryTextFragment());
    pager.setAdapter(new PagerFragmentAdapter(this, pages));

    // A shared ResponseParser is created only when none exists yet, so an existing instance is
    // kept.
    if (ResponseParser.instance == null) {
      ResponseParser.instance = new ResponseParser(25);
    }
  }

  /**
   * Every finish call is intercepted, not only back presses: on page 1 it only moves the pager.
   */
  @Override
  public final void finish() {
    // 在第二页时先回到第一页
    if (pager.getCurrentItem() == 1) {
      pager.setCurrentItem(0);
    } else {
      super.finish();
    }
  }
}
