/*
 * Formats epoch milliseconds as a yyyy-MM-dd string. It reuses one SimpleDateFormat, stored under
 * its pattern in the map that dateFormats returns.
 */
package app.study;

import app.concurrent.IndexedThreadLocal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class DateFormatUtil
{

    public static final IndexedThreadLocal dateFormats = new IndexedThreadLocal(1);

    public static String format(long millis) {
        DateFormat format;
        Map map = (Map) dateFormats.get();
        DateFormat formatMap = (SimpleDateFormat)map.get("yyyy-MM-dd");
        if(formatMap != null)
        {
            format = formatMap;
        }
        else
        {
            // The formatter is created only when the map has none. It uses the default locale and
            // time zone, so the same millis can give a different day in another zone.
            format = new SimpleDateFormat("yyyy-MM-dd");
            map.put("yyyy-MM-dd", format);
        }
        return format.format(new Date(millis));
    }
}
