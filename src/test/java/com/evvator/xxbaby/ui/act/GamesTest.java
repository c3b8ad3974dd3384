/*
 * Robolectric tests of the games menu and its three games. open() goes through the home screen and
 * waits until the card sync has stored 63 cards of menu 200. It then clicks a game row and builds
 * whichever activity the menu started. pass() advances the main looper's clock, so animations and
 * delayed steps run without real waiting. The match game is played for fourteen rounds, the
 * pairing game is driven by hand-built touch drags, and the puzzle grid is checked for its cards
 * and its tap highlight. Sounds are checked on the shared SoundPlayer's pool.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

import app.study.SoundPlayer;
import w3.AppUtils;

/** The games menu and its three games (job 15). */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /**
     * idleFor moves the paused looper clock forward and runs whatever falls due within that span.
     */
    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Home (which syncs the cards) → games menu → the game in the given row. */
    static Activity open(int row) throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The games read their cards from the store, so all 63 cards of menu 200 must be stored
        // before a game opens.
        Backend.idleUntil(() -> ObjectBoxUtil.getCards(200).size() == 63);
        main.findViewById(R.id.gameCard).performClick();
        ChildGameMenuActivity menu = SettingTest.next(main, ChildGameMenuActivity.class);
        RecyclerView rows = menu.findViewById(R.id.rvStudyMenu);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // peek, not get, so the started intent stays in place for SettingTest.next; the class name
        // it carries chooses the activity to build.
        String name = shadowOf(menu).peekNextStartedActivity().getComponent().getClassName();
        return SettingTest.next(menu, Class.forName(name).asSubclass(Activity.class));
    }

    static ShadowSoundPool sounds() {
        return shadowOf(SoundPlayer.getInstance().soundPool);
    }

    @Test
    public void menuListsTheThreeGames() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.gameCard).performClick();
        ChildGameMenuActivity menu = SettingTest.next(main, ChildGameMenuActivity.class);
        RecyclerView rows = menu.findViewById(R.id.rvStudyMenu);
        String[] titles = {"匹配数字", "连连看", "拼图"};
        Class<?>[] games = {MatchGameActivity.class, MergeImageActivity.class, ChooseCardActivity.class};
        // Each row must show its title and start its own game class, in the order matching titles
        // and games.
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.menuText)).getText().toString());
            row.performClick();
            assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void roundsCountUpThenStayWithinOneToTenAndWrongPicksKeepTheRound() throws Exception {
        MatchGameActivity game = (MatchGameActivity) open(0);
        // Fourteen rounds cover the counting rounds 1 to 9 and five drawn rounds.
        for (int round = 1; round <= 14; round++) {
            pass(250);
            int number = game.currentNumber;
            // from the tenth round on, the number is drawn
            if (round < 10) assertEquals(round, number);
            assertTrue(number >= 1 && number <= 10);
            assertEquals("找到数量为 " + number + " 的卡片", game.hintText.getText().toString());
            View right = null;
            // Every card tag lies in 1..10, and the null check fails if a second card also carries
            // the round's number.
            for (View card : game.cardViews) {
                int tag = (Integer) card.getTag();
                assertTrue(tag >= 1 && tag <= 10);
                if (tag == number) {
                    assertEquals(null, right);
                    right = card;
                }
            }
            Object[] tags = {game.cardViews[0].getTag(), game.cardViews[1].getTag(), game.cardViews[2].getTag()};
            // Tapping the two wrong cards and then waiting 2100 ms must leave the number and every
            // card's tag unchanged.
            for (View card : game.cardViews) if (card != right) card.performClick();
            pass(2100);
            assertEquals(number, game.currentNumber);
            for (int i = 0; i < 3; i++) assertEquals(tags[i], game.cardViews[i].getTag());
            // The right card hides at once. The yes card shows 200 ms later, and after another
            // 2800 ms the answer text matches the round's number.
            right.performClick();
            assertEquals(View.INVISIBLE, right.getVisibility());
            pass(200);
            assertEquals(View.VISIBLE, game.yesCard.getVisibility());
            pass(2800);
            assertEquals(String.valueOf(game.currentNumber), game.answerText.getText().toString());
        }
        // Both the error and the success sound must have played at some point over the rounds.
        assertTrue(sounds().wasResourcePlayed(R.raw.s_err) && sounds().wasResourcePlayed(R.raw.s_yes));
    }

    /** Drags card onto the spot of another card, holding it ms before moving. */
    static void drag(View card, View onto, int ms) {
        // All three events share the down time, as a single touch gesture requires. The hold
        // before the move lets the game tell a drag from a quick tap.
        int[] from = new int[2], to = new int[2];
        card.getLocationOnScreen(from);
        onto.getLocationOnScreen(to);
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        pass(ms);
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        pass(20);
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
        pass(20);
    }

    static int left(View card) {
        // The card's left margin serves as its x position on the board.
        return ((FrameLayout.LayoutParams) card.getLayoutParams()).leftMargin;
    }

    @Test
    public void mergeCardOntoItsPairJoinsOntoAnotherReturns() throws Exception {
        MergeImageActivity game = (MergeImageActivity) open(1);
        FrameLayout board = game.findViewById(R.id.flGameContainer);
        // Even children sit at the left edge and odd ones at the right edge, with two cards per
        // row. Child i sits i/2 rows down, for example child 5 sits at twice child 2's top.
        for (int i = 0; i < 8; i++) {
            View card = board.getChildAt(i);
            int[] at = new int[2];
            card.getLocationInWindow(at);
            assertEquals(i % 2 == 0 ? 0 : board.getWidth() - card.getWidth(), at[0]);
            assertEquals(i / 2 * board.getChildAt(2).getTop(), card.getTop());
        }
        View red = board.getChildAt(0), redPair = board.getChildAt(1), blue = board.getChildAt(2);
        // Dropping a card on its pair plays the success sound and disables both cards. After 1000
        // ms they share a left margin and the dragged card is faded to 0.3.
        drag(red, redPair, 150);
        assertTrue(sounds().wasResourcePlayed(R.raw.s_yes));
        assertFalse(red.isEnabled() || redPair.isEnabled());
        pass(1000);
        assertEquals(left(red), left(redPair));
        assertEquals(0.3f, red.getAlpha(), 0.01f);
        // Child 5 is not blue's pair, so the error sound plays, and blue goes back to its recorded
        // position and stays enabled.
        drag(blue, board.getChildAt(5), 150);
        assertTrue(sounds().wasResourcePlayed(R.raw.s_err));
        assertEquals(game.cardPositions.get(blue).x, left(blue));
        assertTrue(blue.isEnabled());
        // onto a partner at the left edge: both end 50 dp left of the centre, as from the right
        View bluePair = board.getChildAt(3);
        // After the join, both cards share the same left margin, half the screen width minus 50
        // dp.
        drag(bluePair, blue, 150);
        pass(1000);
        assertEquals(AppUtils.getScreenWidth(game) / 2 - AppUtils.dpToPxInt(50), left(bluePair));
        assertEquals(left(bluePair), left(blue));
    }

    @Test
    public void aQuickTapOnlyShrinks() throws Exception {
        MergeImageActivity game = (MergeImageActivity) open(1);
        FrameLayout board = game.findViewById(R.id.flGameContainer);
        int played = sounds().getResourcePlaybacks(R.raw.s_err).size() + sounds().getResourcePlaybacks(R.raw.s_yes).size();
        // A 50 ms hold, against 150 ms in the other drags, must play no sound at all.
        drag(board.getChildAt(5), board.getChildAt(4), 50);
        assertEquals(played, sounds().getResourcePlaybacks(R.raw.s_err).size() + sounds().getResourcePlaybacks(R.raw.s_yes).size());
        assertTrue(board.getChildAt(5).getAnimation() != null && board.getChildAt(5).isEnabled());
    }

    @Test
    public void puzzleGridShowsMenu200CardsAndATapShowsThePicture() throws Exception {
        ChooseCardActivity game = (ChooseCardActivity) open(2);
        RecyclerView grid = game.findViewById(R.id.cardList);
        // 63 cards in 7 columns make 9 full rows, and the last item still belongs to menu 200.
        assertEquals(63, grid.getAdapter().getItemCount());
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Integer.valueOf(200), ((StudyCardEntity) game.adapter.data.get(62)).menuId);
        View cell = grid.findViewHolderForAdapterPosition(8).itemView;
        // Position 8 is the second cell of the second row. Its tap brings its layer to full alpha
        // while the next cell's layer stays at 0.
        cell.findViewById(R.id.menuBackground).performClick();
        assertEquals(1f, cell.findViewById(R.id.ivLayer).getAlpha(), 0f);
        assertEquals(0f, grid.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.ivLayer).getAlpha(), 0f);
    }
}
