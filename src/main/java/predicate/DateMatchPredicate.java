/*
 * Filters entities by a day string for ObjectBoxUtil, handing each object to the date check that
 * matches its kind.
 */
package predicate;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyResultEntity;
import com.evvator.xxbaby.databases.entity.StudyTimeEntity;

import java.util.function.Predicate;

/**
 * ObjectBoxUtil's date filter: kind 0 tests a StudyResultEntity, kind 1 a StudyTimeEntity.
 */
public final class DateMatchPredicate implements Predicate {
    public final String day;
    /**
     * 0 selects the StudyResultEntity check, and any other value selects the StudyTimeEntity
     * check.
     */
    public final int kind;

    public DateMatchPredicate(String day, int kind) {
        this.day = day;
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        // The cast requires the tested object to be the entity class for the kind. Any other
        // object throws ClassCastException instead of returning false.
        return kind == 0 ? ObjectBoxUtil.matchesStudyResultDate(day, (StudyResultEntity) o)
                : ObjectBoxUtil.matchesStudyTimeDate(day, (StudyTimeEntity) o);
    }
}
