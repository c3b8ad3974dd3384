/*
 * Screen for creating a card menu. A horizontal list shows the master menus read from
 * ObjectBoxUtil, and clicks on it go to a ResponseParser built with this activity. The content
 * view and the submit button share AddCardMenuClickListener with modes 0 and 1, and a tap on
 * cardImage goes to BackClickListener. Image handling matches AddCardActivity: a 1001 pick is
 * cropped to a 500×500 square, then shown, saved as a JPEG, and recorded in imagePath. OSS config
 * is requested on create while accessKeyId is empty.
 */
package com.evvator.xxbaby.ui.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCrop;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import app.dialog.MenuItemProvider;

import app.listener.AddCardMenuClickListener;
import app.listener.BaseActivity;

import app.study.OssConfig;

import app.handler.RequestCallback;

import toast.ToastUtil;

import app.click.BackClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.jalvovia.ResponseParser;

import w3.AppUtils;

import http.HttpClient;
import http.HttpRequest;

public class AddCardMenuActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public String cardTitle;
    public CardMenuEntity selectedMenu;
    public ImageView cardImage;
    public String imagePath;
    public MenuItemProvider masterMenuAdapter;
    public int menuIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_menu);
        RecyclerView masterMenuList = findViewById(R.id.rvMasterMenu);
        TextView content = findViewById(R.id.etContent);
        View submitText = findViewById(R.id.tvSubmit);
        cardImage = findViewById(R.id.cardImg);
        // Horizontal and not reversed, so master menus scroll side by side in list order.
        masterMenuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        masterMenuAdapter = new MenuItemProvider(this, R.layout.item_master_menu_select, 1);
        masterMenuList.setAdapter(masterMenuAdapter);
        masterMenuAdapter.itemClickListener = new ResponseParser(this, 16);
        // Filled from the local store once in onCreate, before any network request.
        List<CardMenuEntity> masterMenu = ObjectBoxUtil.getMasterMenu();
        masterMenuAdapter.setList(masterMenu);
        // Both listeners receive the same content view. Only the mode, 0 or 1, tells them apart.
        content.setOnClickListener(new AddCardMenuClickListener(this, content, 0));
        submitText.setOnClickListener(new AddCardMenuClickListener(this, content, 1));
        cardImage.setOnClickListener(new BackClickListener(this, 10));
        // Fetched only while accessKeyId is null or empty, so later opens skip the request once the
        // key is set.
        if(TextUtils.isEmpty(OssConfig.accessKeyId)) {
            HttpRequest request = HttpClient.newRequest(activity);
            request.open("GET", String.format("%s/config/res", OssConfig.apiBaseUrl));
            request.parseAs(new OssConfigResponseTypeAlt()).enqueue(new RequestCallback(4));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored.
        if(resultCode == RESULT_OK) {
            Uri uri = null;
            switch(requestCode) {
                // Toasts the crop error's message and stops.
                case UCrop.RESULT_ERROR: {
                    ToastUtil.show("图片剪裁失败" + UCrop.getError(data).getMessage());
                    return;
                }
                // The cropped output is decoded, shown in cardImage, and written as a quality-100
                // JPEG into the app's external Pictures folder.
                case UCrop.REQUEST_CROP: {
                    uri = UCrop.getOutput(data);
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uri));
                        this.cardImage.setImageBitmap(bitmap);
                        File picturesDir = activity.getExternalFilesDir("Pictures");
                        if (!picturesDir.exists()) {
                            picturesDir.mkdir();
                        }

                        // The random digits that createTempFile adds keep names distinct even when
                        // the timestamp prefix repeats.
                        File imageFile = File.createTempFile((new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date()), ".jpg", picturesDir);
                        FileOutputStream stream = new FileOutputStream(imageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                        String absolutePath = imageFile.getAbsolutePath();
                        // Adds a copy to the system image store, then asks the media scanner to
                        // index the saved file.
                        MediaStore.Images.Media.insertImage(this.getContentResolver(), absolutePath, imageFile.getName(), null);
                        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                        // Logs under the AddCardActivity tag, so filtering by that tag shows
                        // entries from both screens.
                        Log.d("AddCardActivity", "onActivityResult:  保存海报成功" + absolutePath);
                        this.imagePath = absolutePath;
                    } catch (FileNotFoundException e) {
                        // I/O failures are rethrown unchecked and propagate out of the callback.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                // The crop case has no break and falls into this branch. UCrop.REQUEST_CROP is not
                // 1001, so the check returns.
                default: {
                    if(requestCode != 1001) {
                        return;
                    }

                    uri = data.getData();
                    if(uri == null) {
                        IllegalArgumentException e = new IllegalArgumentException(AppUtils.formatMessage("资源为空"));
                        AppUtils.trimStackTrace(AppUtils.class.getName(), e);
                        throw e;
                    }

                    // For a clock reading of 123456, the crop output file is fr_crop_123456.jpg.
                    String pattern = "fr_crop_%s.jpg";
                    Object[] args = new Object[]{Long.valueOf(System.currentTimeMillis())};
                    // UCrop is set to a 1:1 ratio capped at 500×500. Its result comes back to this
                    // method under UCrop.REQUEST_CROP.
                    UCrop.of(uri, Uri.fromFile(new File(this.getExternalFilesDir("Pictures"), String.format(pattern, args)))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(500, 500).start(this);
                }
            }
        }
    }
}
