/*
 * Reads two resource files of key:value lines into one map. The second file's lines come after the
 * first's, so a key it repeats overwrites the earlier entry. Each value holds comma-separated
 * readings, and each reading is passed through NumLastPinyinToneStyle before it is stored.
 */
package app.text;

import com.github.houbb.heaven.support.instance.impl.Instances;
import com.github.houbb.heaven.util.io.StreamUtil;
import com.github.houbb.heaven.util.lang.StringUtil;
import com.github.houbb.pinyin.support.style.NumLastPinyinToneStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * All work happens in the static initializer, once on first use; any exception there surfaces as
 * ExceptionInInitializerError. It fills dict: each character with its readings, tone as a number
 * at the end.
 */
public final class PinyinDictLoader {
    public static final HashMap dict;

    static {
        List lines = StreamUtil.readAllLines("/pinyin_dict_char.txt");
        lines.addAll(StreamUtil.readAllLines("/pinyin_dict_char_define.txt"));
        int size = lines.size();
        dict = new HashMap(size);
        NumLastPinyinToneStyle toneStyle = Instances.singleton(NumLastPinyinToneStyle.class);
        Iterator lineIterator = lines.iterator();
        while(lineIterator.hasNext()) {
            // Only the first two colon-separated parts are used. A line with no colon, or nothing
            // after it, makes parts[1] throw ArrayIndexOutOfBoundsException out of the
            // initializer.
            String[] parts = ((String)lineIterator.next()).split(":");
            String valueText = parts[1];
            if(StringUtil.isEmpty(",")) {
                throw new IllegalArgumentException("splitter can not be null!");
            }
            List values;
            // An empty value part, as in "a::b", gives an empty reading list, so the key still
            // maps to a list.
            if(StringUtil.isEmpty(valueText)) {
                values = new ArrayList();
            }
            else {
                // A value part "a,b" yields two readings in file order; split drops empty items
                // after the last comma.
                String[] items = valueText.split(",");
                if(items != null && items.length > 0) {
                    ArrayList result = new ArrayList(items.length);
                    ArrayList itemList;
                    if(items.length <= 0) {
                        itemList = new ArrayList();
                    }
                    else {
                        itemList = new ArrayList(items.length);
                        itemList.addAll(Arrays.asList(items));
                    }
                    result.addAll(itemList);
                    values = result;
                }
                else {
                    values = Collections.emptyList();
                }
            }
            String key = parts[0];
            Iterator valueIterator = values.iterator();
            // Readings keep their order, and the styled list replaces any earlier entry for the
            // same key.
            List styled = new ArrayList(values.size());
            while(valueIterator.hasNext()) {
                String value = (String)valueIterator.next();
                styled.add(toneStyle.style(value));
            }
            dict.put(key, styled);
        }
    }
}
