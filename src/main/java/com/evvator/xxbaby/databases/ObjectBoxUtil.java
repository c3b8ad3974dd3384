/*
 * Static helpers over BaseApp.boxStore that store and read a learning app's local data: activity
 * heat rows, animal sounds, stories, study cards and menus, per-answer study results and per-day
 * study time. Writes stamp records with a "yyyy-MM-dd" text date, computed by initYearMonthDay
 * into the shared field yearMonthDay. The weekly readers match that same text form against dates
 * from ApkUtils.currentWeekDates or java.time. Several queries join two conditions by applying
 * each to a QueryBuilder and combining their handles with internalAnd. Every method needs
 * BaseApp.onCreate to have opened the store first.
 */
package com.evvator.xxbaby.databases;

import android.os.Build;

import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.databases.entity.ActHotEntity;
import com.evvator.xxbaby.databases.entity.ActHotEntity_;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.CardMenuEntity_;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity_;
import com.evvator.xxbaby.databases.entity.StudyResultEntity;
import com.evvator.xxbaby.databases.entity.StudyResultEntity_;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity_;

import app.util2.ApkUtils;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.query.FirstResultCallback;
import io.objectbox.query.LimitResultCallback;
import io.objectbox.query.PropertyQueryConditionImpl;
import io.objectbox.query.PropertyQueryConditionImpl.LongArrayCondition;
import io.objectbox.query.PropertyQueryConditionImpl.LongCondition;
import io.objectbox.query.PropertyQueryConditionImpl.StringArrayCondition;
import io.objectbox.query.PropertyQueryConditionImpl.StringCondition;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import predicate.DateMatchPredicate;

import dates.WeekDates;

/**
 * 本地数据库工具类
 */
public class ObjectBoxUtil {
    // 日志TAG
    private static final String TAG = "ObjectBoxUtil";
    
    // 记录当天的年月日
    private static String yearMonthDay;
    // 各活动类型对应的热度
    private static int[] HOT_ARRAY = { 0, 10, 10, 20, 2 };
    // 自上次拉取的时间戳
    private static long pullTime = 0;
    
    /**
     * 添加用户的活动热度
     *
     * @param actType 活动类型
     */
    public static void addActivityHot(int actType) {
        // Types above 4 are dropped with no row written, which keeps HOT_ARRAY[actType] within its
        // five entries for types 0 to 4. For example, type 3 stores a heat of 20.
        if (actType > 4) return;
        Box<ActHotEntity> activityBox = BaseApp.boxStore.boxFor(ActHotEntity.class);
        ActHotEntity act = new ActHotEntity();
        // --当前系统时间戳
        act.data = System.currentTimeMillis();
        // --类型
        act.actType = actType;
        // --热度
        act.hot = HOT_ARRAY[actType];
        activityBox.put(act);
    }
    
    /**
     * 添加所有动物叫声
     *
     * @param speakList 全部的动物叫声
     */
    public static void addAllSpeakAnimals(List<AnimalSpeakEntity> speakList) {
        // The box is emptied first so the list becomes its whole content. An empty list leaves the
        // box empty.
        Box<AnimalSpeakEntity> animalBox = BaseApp.boxStore.boxFor(AnimalSpeakEntity.class);
        // 先清空
        animalBox.removeAll();
        animalBox.putAll(speakList);
    }
    
    /**
     * 添加所有故事信息
     *
     * @param allStory 故事
     */
    public static void addAllStory(List<StoryEntity> allStory) {
        Box<StoryEntity> storyBox = BaseApp.boxStore.boxFor(StoryEntity.class);
        // 先清空
        storyBox.removeAll();
        storyBox.putAll(allStory);
    }
    
    /**
     * 添加一张学习卡片
     *
     * @param studyCard 卡片
     */
    public static void addCard(StudyCardEntity studyCard) {
        Box<StudyCardEntity> cardBox = BaseApp.boxStore.boxFor(StudyCardEntity.class);
        cardBox.put(studyCard);
    }
    
    /**
     * 添加全部学习卡
     *
     * @param cards   学习卡
     * @param userMap 是否为用户添加的，用来清空原始或者用户的卡片数据
     */
    public static void addCards(List<StudyCardEntity> cards, long userMap) {
        // A userMap of 0 wipes every card. Any other value removes only cards whose properties
        // equals 1 and keeps the rest before the new list is added.
        Box<StudyCardEntity> cardBox = BaseApp.boxStore.boxFor(StudyCardEntity.class);
        // 清空
        if (userMap == 0) {
            // 原始数据
            cardBox.removeAll();
        } else {
            // 清空用户数据
            cardBox.query(StudyCardEntity_.properties.equal(1)).build().remove();
        }
        cardBox.putAll(cards);
    }
    
    /**
     * 添加一次学习情况
     *
     * @param errorId 错题卡片
     */
    public static void addErrorStudyCard(long errorId) {
        // Every result is recorded under the date that initYearMonthDay reads at the time.
        initYearMonthDay();
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        StudyResultEntity r = new StudyResultEntity();
        // --年月日
        r.data = yearMonthDay;
        // --卡片ID
        r.errorId = errorId;
        // --回答结果
        r.success = false;
        studyResultBox.put(r);
    }
    
    /**
     * 添加一个目录
     *
     * @param menu 目录
     */
    public static void addMenu(CardMenuEntity menu) {
        Random rand = new Random();
        // nextInt(99999999) yields 0 to 99999998, so menuId falls in 6666 to 100006664. Any menuId
        // already set on the argument is overwritten.
        menu.menuId = rand.nextInt(99999999) + 6666;
        BaseApp.boxStore.boxFor(CardMenuEntity.class).put(menu);
    }
    
    /**
     * 添加全部目录
     *
     * @param menus   目录
     * @param userMap 是否为用户添加的，用来清空原始或者用户的目录数据
     */
    public static void addMenus(List<CardMenuEntity> menus, long userMap) {
        // Same clearing rule as addCards: 0 clears every menu, and any other value clears only
        // menus with properties equal to 1.
        Box<CardMenuEntity> cardMenuEntityBox = BaseApp.boxStore.boxFor(CardMenuEntity.class);
        // 清空
        if (userMap == 0) {
            // 原始数据
            cardMenuEntityBox.removeAll();
        } else {
            // 清空用户数据
            cardMenuEntityBox.query(CardMenuEntity_.properties.equal(1)).build().remove();
        }
        cardMenuEntityBox.putAll(menus);
    }
    
    /**
     * 正确回答
     *
     * @param errorId 回答正确的卡片ID
     */
    public static void addSuccessStudyCard(long errorId) {
        // Refreshes yearMonthDay so the result is filed under today's date.
        initYearMonthDay();
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        StudyResultEntity r = new StudyResultEntity();
        // --年月日
        r.data = yearMonthDay;
        // --卡片ID
        r.errorId = errorId;
        // --回答结果
        r.success = true;
        studyResultBox.put(r);
    }
    
    /**
     * 添加学习时长 --每次增加10
     *
     * @param studyType 学习类型
     */
    public static void addTodayStudyTime(int studyType) {
        initYearMonthDay();
        Box<StudyTimeEntity> studyTimeBox = BaseApp.boxStore.boxFor(StudyTimeEntity.class);
        Property<StudyTimeEntity> dataProperty = StudyTimeEntity_.data;
        StudyTimeEntity s;
        // Both branches build the same date-and-type query. Type 1 looks up type-1 rows, and any
        // other type looks up type-2 rows, while a newly created row keeps the studyType that was
        // passed in.
        if (studyType == 1) {
            PropertyQueryConditionImpl dateCondition = new StringCondition(dataProperty, StringCondition.Operation.EQUAL, yearMonthDay);
            PropertyQueryConditionImpl typeCondition = StudyTimeEntity_.studyType.equal(1);
            QueryBuilder<StudyTimeEntity> builder = studyTimeBox.query();
            // 日期与类型两个条件组合
            dateCondition.apply(builder);
            // Applying the next condition overwrites lastCondition, so the date condition's handle
            // must be saved first for internalAnd to join both.
            long dateConditionHandle = builder.lastCondition;
            typeCondition.apply(builder);
            builder.internalAnd(dateConditionHandle, builder.lastCondition);
            Query<StudyTimeEntity> build = builder.build();
            if (build.comparator != null) {
                throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
            }
            // Reads the first matching row inside a read transaction. It is null when today has no
            // row of that type.
            s = (StudyTimeEntity) build.callInReadTx(new FirstResultCallback(build, 1));
        } else {
            PropertyQueryConditionImpl dateCondition = new StringCondition(dataProperty, StringCondition.Operation.EQUAL, yearMonthDay);
            PropertyQueryConditionImpl typeCondition = StudyTimeEntity_.studyType.equal(2);
            QueryBuilder<StudyTimeEntity> builder = studyTimeBox.query();
            dateCondition.apply(builder);
            long dateConditionHandle = builder.lastCondition;
            typeCondition.apply(builder);
            builder.internalAnd(dateConditionHandle, builder.lastCondition);
            Query<StudyTimeEntity> build = builder.build();
            if (build.comparator != null) {
                throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
            }
            s = (StudyTimeEntity) build.callInReadTx(new FirstResultCallback(build, 1));
        }
        // The first call of a day creates the row with 10, and each later call adds 10. For
        // example, three calls give 30.
        if (s == null) {
            s = new StudyTimeEntity();
            // --日期
            s.data = yearMonthDay;
            // --学习时长
            s.studyTime = 10;
            // --学习类型
            s.studyType = studyType;
        } else {
            s.studyTime += 10;
        }
        studyTimeBox.put(s);
    }
    
    /**
     * 学习结果的日期匹配
     *
     * @param date    日期
     * @param studies 学习结果
     * @return 日期是否匹配
     */
    public static boolean matchesStudyResultDate(String date, StudyResultEntity studies) {
        // Compares the entity's date text exactly, so a different format such as "2-1" never
        // matches.
        return isStudyResultOnDate(date, studies);
    }
    
    /**
     * 学习时长的数据结果的日期匹配
     *
     * @param date          日期
     * @param studyTimeItem 学习时长
     * @return 日期是否匹配
     */
    public static boolean matchesStudyTimeDate(String date, StudyTimeEntity studyTimeItem) {
        return isStudyTimeOnDate(date, studyTimeItem);
    }
    
    /**
     * 获取所有动物叫声信息
     *
     * @return 动物叫声
     */
    public static List<AnimalSpeakEntity> getAllSpeakAnimals() {
        Box<AnimalSpeakEntity> animalBox = BaseApp.boxStore.boxFor(AnimalSpeakEntity.class);
        return animalBox.query().build().find();
    }
    
    /**
     * 获取所有故事信息
     *
     * @return 信息
     */
    public static List<StoryEntity> getAllStory() {
        Box<StoryEntity> storyBox = BaseApp.boxStore.boxFor(StoryEntity.class);
        return storyBox.query().build().find();
    }
    
    /**
     * 获取一周内每天的回答数量
     *
     * @return 所有回答结果
     */
    public static int[] getBeforeWeekStudyErrorCount() {
        // 获取上周的所有日期
        String[] weekDates = java.util.Arrays.stream(ApkUtils.currentWeekDates()).map(day -> WeekDates.weekBefore(LocalDate.parse(day)).toString()).toArray(String[]::new);
        // The dates are each current-week date, parsed as ISO text, passed through
        // WeekDates.weekBefore and turned back to text to match the stored format.
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        PropertyQueryConditionImpl dateCondition = new StringArrayCondition(StudyResultEntity_.data, StringArrayCondition.Operation.IN, weekDates);
        // Only wrong answers are selected, so the counts are error counts and not all answers.
        PropertyQueryConditionImpl successCondition = StudyResultEntity_.success.equal(false);
        QueryBuilder<StudyResultEntity> builder = studyResultBox.query();
        dateCondition.apply(builder);
        long dateConditionHandle = builder.lastCondition;
        successCondition.apply(builder);
        builder.internalAnd(dateConditionHandle, builder.lastCondition);
        List<StudyResultEntity> build = builder.build().find();
        // Slot i holds the count for weekDates[i]. A day with no matching row stays 0.
        int[] result = new int[7];
        for (int i = 0; i < weekDates.length; i++) {
            result[i] = (int) getErrorCountForWeek(build, weekDates[i]);
        }
        return result;
    }
    
    /**
     * 获取上周学习时长信息
     *
     * @return 学习结果
     */
    public static int[] getBeforeWeekStudyTimes() {
        String[] weekDates = null;
        // java.time needs API 26, so on older systems weekDates stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // with(MONDAY) moves within the current Monday-to-Sunday week. From a Thursday, for
            // example, it goes back three days.
            LocalDate currentMonday = LocalDate.now().with(DayOfWeek.MONDAY);
            LocalDate lastMonday = WeekDates.weekBefore(currentMonday).with(DayOfWeek.MONDAY);
            LocalDate lastSunday = WeekDates.weekEnd(lastMonday);
            // 获取上周的所有日期
            List<String> dates = new ArrayList<>();
            LocalDate currentDate = lastMonday;
            // The loop includes lastSunday itself and produces one ISO date string per day.
            while (!currentDate.isAfter(lastSunday)) {
                dates.add(currentDate.toString());
                currentDate = WeekDates.nextDay(currentDate);
            }
            System.out.println("上周的所有日期: " + dates);
            weekDates = dates.toArray(new String[7]);
        }
        // 低版本系统无法计算日期
        if (weekDates == null) {
            // Below API 26 every day reads as 0.
            return new int[7];
        }
        Box<StudyTimeEntity> studyTimeBox = BaseApp.boxStore.boxFor(StudyTimeEntity.class);
        // One IN query fetches every row for the dates, and the rows are then split per day in
        // memory.
        List<StudyTimeEntity> build = studyTimeBox.query(new StringArrayCondition(StudyTimeEntity_.data, StringArrayCondition.Operation.IN, weekDates)).build().find();
        int[] result = new int[7];
        for (int i = 0; i < weekDates.length; i++) {
            result[i] = (int) getStudyTimeForWeek(build, weekDates[i]);
        }
        return result;
    }
    
    /**
     * 获取某个目录下的全部卡片
     *
     * @param parentId 目录ID
     * @return 卡片列表
     */
    public static List<StudyCardEntity> getCards(int parentId) {
        Box<StudyCardEntity> cardBox = BaseApp.boxStore.boxFor(StudyCardEntity.class);
        // Cards link to their menu through menuId.
        return cardBox.query(StudyCardEntity_.menuId.equal(parentId)).build().find();
    }
    
    /**
     * 获取子菜单
     *
     * @param parentId 菜单ID
     * @return 菜单
     */
    public static List<CardMenuEntity> getChildMenu(int parentId) {
        Box<CardMenuEntity> cardMenuEntityBox = BaseApp.boxStore.boxFor(CardMenuEntity.class);
        return cardMenuEntityBox.query(CardMenuEntity_.parentId.equal(parentId)).build().find();
    }
    
    /**
     * 获取数据看板：总学习时长、今日学习时长、今日回答数量
     *
     * @return 数据
     */
    public static int[] getDataBoard() {
        // Returns {sum of all type-1 study time over every day, today's type-1 time, today's
        // answer count}. For example, type-1 rows of 30 yesterday and 20 today with 4 answers
        // today give {50, 20, 4}.
        initYearMonthDay();
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        Box<StudyTimeEntity> studyTimeBox = BaseApp.boxStore.boxFor(StudyTimeEntity.class);
        PropertyQueryConditionImpl dateCondition = new StringCondition(StudyTimeEntity_.data, StringCondition.Operation.EQUAL, yearMonthDay);
        Property<StudyTimeEntity> studyTypeProperty = StudyTimeEntity_.studyType;
        PropertyQueryConditionImpl typeCondition = studyTypeProperty.equal(1);
        QueryBuilder<StudyTimeEntity> builder = studyTimeBox.query();
        dateCondition.apply(builder);
        long dateConditionHandle = builder.lastCondition;
        typeCondition.apply(builder);
        builder.internalAnd(dateConditionHandle, builder.lastCondition);
        Query<StudyTimeEntity> build = builder.build();
        if (build.comparator != null) {
            throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
        }
        // 今天的学习时长记录
        StudyTimeEntity s = (StudyTimeEntity) build.callInReadTx(new FirstResultCallback(build, 1));
        // 获取所有的学习时长记录
        List<StudyTimeEntity> all = studyTimeBox.query(studyTypeProperty.equal(1)).build().find();
        // 今天的回答记录
        Query<StudyResultEntity> resultQuery = studyResultBox.query(new StringCondition(StudyResultEntity_.data, StringCondition.Operation.EQUAL, yearMonthDay)).build();
        // The count runs on a borrowed reader cursor, which the finally block returns to the box
        // even if nativeCount throws.
        resultQuery.checkOpen();
        Box<StudyResultEntity> resultBox = resultQuery.box;
        Cursor<StudyResultEntity> cursor = resultBox.getReader();
        long resultCount;
        try {
            long cursorHandle = cursor.internalHandle();
            // Counts every result dated today, right and wrong alike.
            resultCount = resultQuery.nativeCount(resultQuery.handle, cursorHandle);
        } finally {
            resultBox.releaseReader(cursor);
        }
        // 回答数量
        int count = (int) resultCount;
        // 组装数据
        int sum = s != null ? s.studyTime : 0;
        // 统计
        int totalStudyTime = 0;
        // A day without a type-1 row adds nothing, and an empty list gives a total of 0.
        if (all != null) {
            for (StudyTimeEntity statistics : all) {
                totalStudyTime += statistics.studyTime;
            }
        }
        return new int[] { totalStudyTime, sum, count };
    }
    
    /**
     * 获取错题卡片
     *
     * @param pageSize 页大小，一共要的数量
     * @return 卡片
     */
    public static List<StudyCardEntity> getErrorCards(int pageSize) {
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        List<StudyResultEntity> e;
        // A positive pageSize caps the number of result rows read. Zero or negative reads every
        // wrong answer.
        if (pageSize > 0) {
            // 如果传入了分页大小，则按分页大小获取数据
            Query<StudyResultEntity> query = studyResultBox.query(StudyResultEntity_.success.equal(false)).build();
            long limit = pageSize;
            if (query.comparator != null) {
                throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
            }
            e = (List<StudyResultEntity>) query.callInReadTx(new LimitResultCallback(query, limit));
        } else {
            // 如果没有传入分页大小，则获取全部数据
            e = studyResultBox.query(StudyResultEntity_.success.equal(false)).build().find();
        }
        // 组装错题卡片
        long[] errorIds = new long[e.size()];
        // The limit applies to result rows, not cards. The IN query returns each card once, so a
        // card answered wrong three times uses three of the pageSize rows but appears once, and
        // the returned list can be shorter than pageSize.
        for (int i = 0; i < e.size(); i++) {
            errorIds[i] = e.get(i).errorId;
        }
        Box<StudyCardEntity> cardBox = BaseApp.boxStore.boxFor(StudyCardEntity.class);
        return cardBox.query(new LongArrayCondition(StudyCardEntity_.id, LongArrayCondition.Operation.IN, errorIds)).build().find();
    }
    
    /**
     * 获取父菜单
     *
     * @return 父菜单
     */
    public static List<CardMenuEntity> getMasterMenu() {
        // Top-level menus are those whose parentId is 0.
        return BaseApp.boxStore.boxFor(CardMenuEntity.class)
                .query(CardMenuEntity_.parentId.equal(0))
                .build().find();
    }
    
    /**
     * 获取本次的热度
     *
     * @return 从上次拉取到的热度
     */
    public static int getUserActivityHot() {
        Box<ActHotEntity> hotBox = BaseApp.boxStore.boxFor(ActHotEntity.class);
        List<ActHotEntity> all;
        // On the first call pullTime is 0, so every row is summed and pullTime is then set to the
        // current time. Because pullTime is assigned only while it is 0, each later call sums only
        // rows with data strictly before that first timestamp. pullTime is static, so it starts at
        // 0 again in each process.
        if (pullTime == 0) {
            all = hotBox.query().build().find();
        } else {
            all = hotBox.query(new LongCondition(ActHotEntity_.data, LongCondition.Operation.LESS, pullTime)).build().find();
        }
        int hot = 0;
        if (pullTime == 0) pullTime = System.currentTimeMillis();
        for (ActHotEntity h : all) {
            hot += h.hot;
        }
        return hot;
    }
    
    /**
     * 获取用户的菜单
     *
     * @return 菜单
     */
    public static List<CardMenuEntity> getUserMenus() {
        // User-created menus are those whose properties equals 1, the same value that addMenus
        // clears for a non-zero userMap.
        return BaseApp.boxStore.boxFor(CardMenuEntity.class)
                .query(CardMenuEntity_.properties.equal(1))
                .build().find();
    }
    
    /**
     * 获取本周的所有回答信息
     *
     * @return 所有回答结果
     */
    public static int[] getWeekStudyErrorCount() {
        // 获取一周的所有日期
        String[] weekDates = ApkUtils.currentWeekDates();
        // Same error-only query as getBeforeWeekStudyErrorCount, using this week's dates
        // unshifted.
        Box<StudyResultEntity> studyResultBox = BaseApp.boxStore.boxFor(StudyResultEntity.class);
        PropertyQueryConditionImpl dateCondition = new StringArrayCondition(StudyResultEntity_.data, StringArrayCondition.Operation.IN, weekDates);
        PropertyQueryConditionImpl successCondition = StudyResultEntity_.success.equal(false);
        QueryBuilder<StudyResultEntity> builder = studyResultBox.query();
        dateCondition.apply(builder);
        long dateConditionHandle = builder.lastCondition;
        successCondition.apply(builder);
        builder.internalAnd(dateConditionHandle, builder.lastCondition);
        List<StudyResultEntity> build = builder.build().find();
        int[] result = new int[7];
        for (int i = 0; i < weekDates.length; i++) {
            result[i] = (int) getErrorCountForWeek(build, weekDates[i]);
        }
        return result;
    }
    
    /**
     * 获取一周的学习时长
     *
     * @return 学习时长
     */
    public static int[] getWeekStudyTimes() {
        // 获取一周的所有日期
        String[] weekDates = ApkUtils.currentWeekDates();
        // 开始匹配
        Box<StudyTimeEntity> studyTimeBox = BaseApp.boxStore.boxFor(StudyTimeEntity.class);
        // The query takes no study type, so both types add to each day's total.
        List<StudyTimeEntity> build = studyTimeBox.query(new StringArrayCondition(StudyTimeEntity_.data, StringArrayCondition.Operation.IN, weekDates)).build().find();
        int[] result = new int[7];
        for (int i = 0; i < weekDates.length; i++) {
            // Slot i holds weekDates[i]'s total. Two type-1 sessions and one type-2 session on a
            // day give 30.
            result[i] = (int) getStudyTimeForWeek(build, weekDates[i]);
        }
        return result;
    }
    
    /**
     * 初始化当天的年月日
     */
    private static void initYearMonthDay() {
        // The date is read on every call, so records after midnight go under the new day.
        yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * 计算一周内的回答数量
     *
     * @param all 一周的回答记录
     * @param day 一周的日期
     * @return 一周中某一天的回答数量
     */
    private static long getErrorCountForWeek(List<StudyResultEntity> all, String day) {
        // The list already holds only wrong answers, so this counts the elements that
        // DateMatchPredicate accepts for that one day.
        return all.stream()
                .filter(new DateMatchPredicate(day, 0))
                .count();
    }
    
    /**
     * 计算一周内的学习时长
     *
     * @param all 一周的学习时长 10分钟一次
     * @param day 一周的日期
     * @return 一周中某一天的学习时长
     */
    private static long getStudyTimeForWeek(List<StudyTimeEntity> all, String day) {
        // Every row of the day counts, of either study type. If no row matches, the result is 0.
        return all.stream()
                .filter(new DateMatchPredicate(day, 1))
                .mapToLong(time -> ((StudyTimeEntity) time).studyTime)
                .sum();
    }
    
    /**
     * 学习结果的日期匹配
     *
     * @param data    日期
     * @param studies 学习结果
     * @return 日期是否匹配
     */
    private static boolean isStudyResultOnDate(String data, StudyResultEntity studies) {
        // String equality, so the stored date must have the exact text of the argument.
        return studies.data.equals(data);
    }
    
    /**
     * 学习时长的数据结果的日期匹配
     *
     * @param date          日期
     * @param studyTimeItem 学习时长
     * @return 日期是否匹配
     */
    private static boolean isStudyTimeOnDate(String date, StudyTimeEntity studyTimeItem) {
        // String equality on the stored "yyyy-MM-dd" text, so a date in any other format never
        // matches.
        return studyTimeItem.data.equals(date);
    }
}
