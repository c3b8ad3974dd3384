package dates;

import java.time.LocalDate;

public final class WeekDates {
    // The day one week earlier (ObjectBoxUtil takes last week's Monday from it).
    public static LocalDate weekBefore(LocalDate day) {
        return day.minusWeeks(1);
    }

    public static LocalDate weekEnd(LocalDate monday) {
        return monday.plusDays(6);
    }

    public static LocalDate nextDay(LocalDate day) {
        return day.plusDays(1);
    }
}
