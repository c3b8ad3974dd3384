// Stand-in for the library helper that opens a link (TaskRunnable default branch, unreached).
package app.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Navigator {
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
