/*
 * Robolectric tests of ObjectBoxUtil's queries over the app's box store. The static helpers put
 * study-time and answer rows straight into the store, or build menu and card entities for the add
 * methods. The tests then read the store back through the dashboard totals, the weekly series, the
 * error-card list and the menu and card lookups. Several tests trace how versioned adds replace
 * rows: version 0 replaces every row, while a later version replaces only rows whose properties
 * are 1.
 */
package com.evvator.xxbaby.databases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.databases.entity.StudyResultEntity;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ObjectBoxUtilTest {
    /**
     * with(DayOfWeek.MONDAY) stays inside the current ISO week, so this is index 0 of this week's
     * series.
     */
    static final LocalDate MONDAY = LocalDate.now().with(DayOfWeek.MONDAY);
    /**
     * Monday minus 5 days is the previous week's Wednesday, which is index 2 of last week's
     * series.
     */
    static final LocalDate LAST_WEDNESDAY = MONDAY.minusDays(5);

    /**
     * LocalDate.toString gives the ISO day text, for example 2024-01-01, which is the form the day
     * field is compared in.
     */
    static void time(LocalDate day, int type, int seconds) {
        StudyTimeEntity e = new StudyTimeEntity();
        e.data = day.toString();
        e.studyType = type;
        e.studyTime = seconds;
        BaseApp.boxStore.boxFor(StudyTimeEntity.class).put(e);
    }

    /**
     * errorId carries the card id whether the answer was right or wrong.
     */
    static void answer(LocalDate day, long cardId, boolean success) {
        StudyResultEntity e = new StudyResultEntity();
        e.data = day.toString();
        e.errorId = cardId;
        e.success = success;
        BaseApp.boxStore.boxFor(StudyResultEntity.class).put(e);
    }

    static CardMenuEntity menu(int menuId, int parentId, int properties) {
        CardMenuEntity e = new CardMenuEntity(menuId, "m" + menuId);
        e.parentId = parentId;
        e.properties = properties;
        return e;
    }

    /**
     * Every card built here sits under menu 7, so getCards(7) sees all of them.
     */
    static StudyCardEntity card(long id, int properties) {
        StudyCardEntity e = new StudyCardEntity("img", "cn", "en");
        e.id = id;
        e.menuId = 7;
        e.properties = properties;
        return e;
    }

    static List<Integer> menuIds(List<CardMenuEntity> menus) {
        return menus.stream().map(m -> m.menuId).collect(Collectors.toList());
    }

    static List<Long> cardIds(List<StudyCardEntity> cards) {
        return cards.stream().map(c -> c.id).collect(Collectors.toList());
    }

    /**
     * Trace: yesterday's 50 seconds plus two type-1 calls today makes 70 for type 1 overall. The
     * assertions imply that each call adds 10, so today's type-1 time is 20, while the type-2 call
     * counts in neither total. The wrong and right answers are both today's, which gives 2.
     */
    @Test
    public void studyTimeAddsUpPerDayAndType() {
        time(LocalDate.now().minusDays(1), 1, 50);
        ObjectBoxUtil.addTodayStudyTime(1);
        ObjectBoxUtil.addTodayStudyTime(2);
        ObjectBoxUtil.addTodayStudyTime(1);
        ObjectBoxUtil.addErrorStudyCard(5);
        ObjectBoxUtil.addSuccessStudyCard(6);
        // all type-1 time, today's type-1 time, today's answers
        assertArrayEquals(new int[] {70, 20, 2}, ObjectBoxUtil.getDataBoard());
    }

    @Test
    public void weekSeriesSeparateThisWeekFromLastWeek() {
        // Monday gets 30 + 15 = 45 at index 0 of this week. Last Wednesday's 20 goes to index 2 of
        // the previous week and never reaches this week's series.
        time(MONDAY, 1, 30);
        time(MONDAY, 2, 15);
        time(LAST_WEDNESDAY, 2, 20);
        // Only wrong answers are counted: Monday has two, and the correct answer for card 3 is
        // left out. Last Wednesday's single wrong answer appears at index 2 of last week's errors.
        answer(MONDAY, 1, false);
        answer(MONDAY, 2, false);
        answer(MONDAY, 3, true);
        answer(LAST_WEDNESDAY, 1, false);
        // a day's time counts both study types
        assertArrayEquals(new int[] {45, 0, 0, 0, 0, 0, 0}, ObjectBoxUtil.getWeekStudyTimes());
        assertArrayEquals(new int[] {0, 0, 20, 0, 0, 0, 0}, ObjectBoxUtil.getBeforeWeekStudyTimes());
        assertArrayEquals(new int[] {2, 0, 0, 0, 0, 0, 0}, ObjectBoxUtil.getWeekStudyErrorCount());
        assertArrayEquals(new int[] {0, 0, 1, 0, 0, 0, 0}, ObjectBoxUtil.getBeforeWeekStudyErrorCount());
    }

    @Test
    public void errorCardsListEachWronglyAnsweredCardOnce() {
        ObjectBoxUtil.addCards(Arrays.asList(card(1, 0), card(2, 0), card(3, 0)), 0);
        ObjectBoxUtil.addErrorStudyCard(2);
        ObjectBoxUtil.addErrorStudyCard(2);
        ObjectBoxUtil.addSuccessStudyCard(3);
        ObjectBoxUtil.addErrorStudyCard(1);
        // -1 lists every wrongly answered card: card 2 appears once despite two wrong answers, and
        // card 3, answered right, does not appear.
        assertEquals(Arrays.asList(1L, 2L), cardIds(ObjectBoxUtil.getErrorCards(-1)));
        // the page counts answers: the first two wrong answers are both card 2
        assertEquals(Arrays.asList(2L), cardIds(ObjectBoxUtil.getErrorCards(2)));
    }

    @Test
    public void version0ReplacesEverythingLaterVersionsOnlyUserRows() {
        // Trace: version 0 stores menus 1 and 2, and a user menu 0 is added. A second version-0
        // list holds only menu 3, so it removes all three rows.
        ObjectBoxUtil.addMenus(Arrays.asList(menu(1, 0, 0), menu(2, 0, 0)), 0);
        ObjectBoxUtil.addMenu(menu(0, 0, 1));
        ObjectBoxUtil.addMenus(Arrays.asList(menu(3, 0, 0)), 0);
        assertEquals(Arrays.asList(3), menuIds(ObjectBoxUtil.getMasterMenu()));
        ObjectBoxUtil.addMenu(menu(0, 0, 1));
        // Version 1 replaces only the user rows, so the user menu 0 goes and menu 4 comes in,
        // while menu 3 stays.
        ObjectBoxUtil.addMenus(Arrays.asList(menu(4, 0, 1)), 1);
        assertEquals(Arrays.asList(3, 4), menuIds(ObjectBoxUtil.getMasterMenu()));

        // Card 2 is a user card, so the version-1 list swaps it for card 3 and keeps card 1. The
        // later version-0 list leaves only card 4.
        ObjectBoxUtil.addCards(Arrays.asList(card(1, 0), card(2, 1)), 0);
        ObjectBoxUtil.addCards(Arrays.asList(card(3, 1)), 1);
        assertEquals(Arrays.asList(1L, 3L), cardIds(ObjectBoxUtil.getCards(7)));
        ObjectBoxUtil.addCards(Arrays.asList(card(4, 0)), 0);
        assertEquals(Arrays.asList(4L), cardIds(ObjectBoxUtil.getCards(7)));
    }

    @Test
    public void userMenusChildMenusAndMasterMenus() {
        // User menus are the rows with properties 1 (3 and 4), the children of 1 are the rows with
        // parentId 1 (2 and 3), and the master menu here is the single row with parentId 0.
        ObjectBoxUtil.addMenus(Arrays.asList(menu(1, 0, 0), menu(2, 1, 0), menu(3, 1, 1), menu(4, 2, 1)), 0);
        assertEquals(Arrays.asList(3, 4), menuIds(ObjectBoxUtil.getUserMenus()));
        assertEquals(Arrays.asList(2, 3), menuIds(ObjectBoxUtil.getChildMenu(1)));
        assertEquals(Arrays.asList(1), menuIds(ObjectBoxUtil.getMasterMenu()));
    }
}
