/*
 * Screen for creating a study card from a cropped image plus Chinese and English text and a
 * category. The CN, EN and category controls share AddCardClickListener with modes 0 to 2. The
 * submit listener receives all three text views. An image picked under request code 1001 is
 * cropped by UCrop to a 500×500 square. The crop comes back under UCrop.REQUEST_CROP, is shown in
 * cardImage, and is saved as a JPEG whose path goes into imagePath. The static addCard sends the
 * finished card to /card/addCard. OSS config is fetched on create while accessKeyId is empty.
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

import com.yalantis.ucrop.UCrop;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import app.listener.AddCardClickListener;
import app.listener.BaseActivity;

import app.study.CustomerStore;
import app.study.OssConfig;

import app.handler.RequestCallback;

import toast.ToastUtil;

import app.click.BackClickListener;
import app.click.SubmitClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import w3.AppUtils;

import http.HttpClient;
import http.HttpRequest;

public class AddCardActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public CardMenuEntity cardMenu;

    public ImageView cardImage;

    public String cardTitle;
    public String cardNote;
    /**
     * Set only after a crop has been decoded and saved. Until then it stays null.
     */
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        View cardLayout = findViewById(R.id.studyCard);
        View categoryLayout = findViewById(R.id.llCate);
        View cnButton = findViewById(R.id.speakCN);
        View enButton = findViewById(R.id.speakEn);
        TextView cnTextView = findViewById(R.id.tvCNTxt);
        TextView enTextView = findViewById(R.id.tvENTxt);
        TextView categoryTextView = findViewById(R.id.tvCate);
        View submitButton = findViewById(R.id.tvSubmit);
        cardImage = findViewById(R.id.cardImg);
        // categoryLayout is not in this array, so it is the one clickable view not passed to
        // setTouchBlockers.
        View[] blockers = new View[]{cardLayout, cnButton, enButton, submitButton};
        AppUtils.setTouchBlockers(blockers);
        cardLayout.setOnClickListener(new BackClickListener(this, 9));
        cnButton.setOnClickListener(new AddCardClickListener(this, cnTextView, 0));
        enButton.setOnClickListener(new AddCardClickListener(this, enTextView, 1));
        // Receives the three text views themselves, so it reads their text at click time rather
        // than at creation.
        submitButton.setOnClickListener(new SubmitClickListener(this, cnTextView, enTextView, categoryTextView));
        categoryLayout.setOnClickListener(new AddCardClickListener(this, categoryTextView, 2));
        // Fetched only while accessKeyId is null or empty, so later opens skip the request once the
        // key is set.
        if (TextUtils.isEmpty(OssConfig.accessKeyId)) {
            // Uses the activity field from BaseActivity as the request's context.
            HttpRequest request = HttpClient.newRequest(activity);
            request.open("GET", String.format("%s/config/res", OssConfig.apiBaseUrl));
            request.parseAs(new OssConfigResponseType()).enqueue(new RequestCallback(3));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if(resultCode == RESULT_OK) {
            Uri uri = null;
            switch(requestCode) {
                // Shows a toast with the crop error's message and ends the method.
                case UCrop.RESULT_ERROR: {
                    ToastUtil.show("图片剪裁失败" +UCrop.getError(data).getMessage());
                    return;
                }
                // The cropped output is decoded, shown in cardImage, and then rewritten as a JPEG
                // at quality 100 in the app's external Pictures folder.
                case UCrop.REQUEST_CROP: {
                    uri = UCrop.getOutput(data);
                    try {
                         Bitmap bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(uri));
                         this.cardImage.setImageBitmap(bitmap);
                         // mkdir creates only the last folder level, and its result is not
                         // checked.
                         File picturesDir = activity.getExternalFilesDir("Pictures");
                         if(!picturesDir.exists()) {
                            picturesDir.mkdir();
                         }

                         // createTempFile inserts random digits between the timestamp prefix and
                         // ".jpg", so two saves in the same second still get distinct names.
                         File imageFile = File.createTempFile((new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date()),".jpg",picturesDir);
                         FileOutputStream stream = new FileOutputStream(imageFile);
                         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                         stream.flush();
                         stream.close();
                          String  absolutePath = imageFile.getAbsolutePath();
                         // insertImage adds a copy of the file to the system image store. The
                         // broadcast then asks the media scanner to index the saved file itself.
                         MediaStore.Images.Media.insertImage(this.getContentResolver(),  absolutePath, imageFile.getName(), null);
                         this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                          Log.d("AddCardActivity", "onActivityResult:  保存海报成功" + absolutePath);
                         // Stored on the activity so other code can reach the saved file after
                         // this callback returns.
                         this.imagePath =absolutePath;
                    }
                    catch(FileNotFoundException e) {
                        // I/O failures are rethrown unchecked, so they propagate out of
                        // onActivityResult.
                        throw new RuntimeException(e);
                    }
                    catch(IOException e) {
                        throw new RuntimeException(e);
                    }}
                // The crop case has no break, so control falls into this branch after saving.
                // Because UCrop.REQUEST_CROP is not 1001, the check returns right away.
                default: {
                    if(requestCode != 1001) {
                        return;
                    }

                    // A 1001 result without a data Uri throws after trimming the stack trace.
                    uri = data.getData();
                    if(uri == null) {
                        IllegalArgumentException e = new IllegalArgumentException(AppUtils.formatMessage("资源为空"));
                        AppUtils.trimStackTrace(AppUtils.class.getName(), e);
                        throw e;
                    }

                    String pattern = "fr_crop_%s.jpg";
                    Object[] args = new Object[]{Long.valueOf(System.currentTimeMillis())};
                    // The output is named fr_crop_<millis>.jpg; for example, a clock reading of
                    // 123456 gives fr_crop_123456.jpg. start(this) launches the crop, and its
                    // result returns to this method.
                    UCrop.of(uri, Uri.fromFile(new File(this.getExternalFilesDir("Pictures"), String.format(pattern, args)))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(500, 500).start(this);
                }
            }
        }
    }

    /**
     * Static, so it takes the activity explicitly and uses its activity field as the request
     * context. The server reply is parsed as StudyCardResponseType and handled by
     * RequestCallback(2).
     */
    public static void addCard(AddCardActivity addCardActivity, int selectMenu, String imgUrl, String cnText, String enText) {
        // Read at call time, so the current customer is the one whose id is sent.
        long customerId = CustomerStore.getCustomerId();
        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("customerId", customerId);
        params.put("menuId", selectMenu);
        params.put("imgUrl", imgUrl);
        params.put("wordCn", cnText);
        params.put("wordEn", enText);
        HttpRequest request = HttpClient.newRequest(addCardActivity.activity);
        request.open("GET", String.format("%s/card/addCard", OssConfig.apiBaseUrl));
        request.params(params);
        request.parseAs(new StudyCardResponseType()).enqueue(new RequestCallback(2));
    }
}
