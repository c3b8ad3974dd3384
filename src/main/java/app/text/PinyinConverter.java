package app.text;

import com.github.houbb.pinyin.util.PinyinHelper;

/** Pinyin of a text (houbb pinyin library, with its phrase dictionary for polyphones). */
public final class PinyinConverter {
    // One space-separated token per character: runs of Chinese characters get their pinyin, any
    // other character stands for itself, and whitespace gives an empty token.
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, j; i < text.length(); i = j) {
            j = i + 1;
            if (isHan(text.charAt(i))) {
                while (j < text.length() && isHan(text.charAt(j))) {
                    j++;
                }
                sb.append(PinyinHelper.toPinyin(text.substring(i, j)));
            } else if (!Character.isWhitespace(text.charAt(i))) {
                sb.append(text.charAt(i));
            }
            if (j < text.length()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
