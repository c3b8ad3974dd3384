// Stand-in for appcompat's ToolbarWidgetWrapper state (DispatchClickListener kind 1, unreached).
package app.task;

import android.view.View;
import android.view.Window;

public class ToolbarController {
    public Window.Callback windowCallback;
    public boolean menuPrepared;
    public View toolbar;
    public CharSequence title;
}
