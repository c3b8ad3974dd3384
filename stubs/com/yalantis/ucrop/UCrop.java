// Stand-in for uCrop (image cropping screen): crops at once (square centre, scaled down to the max
// size, JPEG at the destination) and hands the result to the activity's onActivityResult.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    final Uri source, destination;
    int maxSize = Integer.MAX_VALUE;

    UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    // The app asks only for 1:1, which is what start() crops to.
    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxSize = Math.min(width, height);
        return this;
    }

    // Result as from uCrop's screen, posted to the main thread: request 69, RESULT_OK with the
    // output Uri, or RESULT_ERROR with the error.
    public void start(Activity activity) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destination.getPath())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            int size = Math.min(side, maxSize);
            Bitmap.createScaledBitmap(bitmap, size, size, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra("com.yalantis.ucrop.OutputUri", destination);
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            data.putExtra("com.yalantis.ucrop.Error", e);
        }
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class).invoke(activity, REQUEST_CROP, code, data);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
    }
}
