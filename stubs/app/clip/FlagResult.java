// Stand-in for OpenInstall's clipboard read result (TaskRunnable 25, unreached): flag 1 text, 2 html.
package app.clip;

public class FlagResult {
    public int flags;
    public String htmlText;
    public String plainText;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
