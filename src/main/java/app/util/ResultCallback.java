/*
 * Bridges several callback interfaces to one stored target object. Each interface method casts the
 * target to the type it needs, then acts on it or delegates to it. Only onCompleted reads kind,
 * which chooses between updating an activity's menu adapter, filling a fragment's list, or
 * handling a login fragment's reply.
 */
package app.util;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;
import com.evvator.xxbaby.vo.CustomerVO;
import com.evvator.xxbaby.vo.ResponseVO;

import app.callback.CancelListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.common.ResponseInfo;
import app.story.Level1MenuFragment;
import app.story.LoginFragment;
import app.net.DownloadCallback;
import app.future.FailCallback;
import app.future.ParseCallback;
import app.future.ResultFuture;
import app.future.ThenCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import app.study.GsonHolder;
import bus.EventBus;
import app.network.RequestTask;
import net.jalvovia.ResponseData;
import app.parser.GsonResponseParser;
import app.stream.NonCloseInputStream;
import toast.ToastUtil;
import app.dialog.LoginDialogFragment;
import app.dialog.MenuItemProvider;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public final class ResultCallback implements InputConnectionCompat.OnCommitContentListener, CancelListener, ThenCallback, FailCallback, ParseCallback, DownloadCallback {

    /**
     * 8 and 9 have their own onCompleted cases; every other value falls into the LoginFragment
     * case.
     */
    public final int kind;

    /**
     * Its required type depends on which interface method runs, and a mismatch fails with a
     * ClassCastException at that method's cast.
     */
    public final Object target;

    public ResultCallback(Object ins, int kind) {
        this.kind = kind;
        this.target = ins;
    }


    /**
     * Reads the response body as JSON with the target parser's Gson, producing an object of the
     * parser's type.
     */
    @Override
    public Object parse(Object r) {
        GsonResponseParser instance = (GsonResponseParser) target;
        ResponseData responseData = (ResponseData) r;
        NonCloseInputStream nonCloseInputStream = new NonCloseInputStream(responseData);
        Gson gson = (Gson) instance.gson;
        return gson.fromJson(new JsonReader(new InputStreamReader(nonCloseInputStream)), (Type) instance.type);
    }

    @Override
    public void onCompleted(Exception e, Object s) {
        switch (kind) {
            case 8: {
                AddCardMenuActivity instance = (AddCardMenuActivity) target;
                ResponseVO vo = (ResponseVO) s;
                if (vo != null && vo.getData() != null) {
                    MenuItemProvider adapter = instance.masterMenuAdapter;
                    // insert before the last item
                    int position = adapter.getItemCount() - 1;
                    CardMenuEntity data = (CardMenuEntity) vo.getData();
                    // The backing list changes first, so the insert notification describes data
                    // that is already in place.
                    adapter.data.add(position, data);
                    // A header row shifts the position by one. For example, if getItemCount()
                    // returns 5, the entry goes in at index 4 and the notification uses 5 with a
                    // header or 4 without.
                    int adapterPosition = (adapter.hasHeader() ? 1 : 0) + position;
                    adapter.notifyItemInserted(adapterPosition);
                    // When the new entry is the only one in the list, the whole list is refreshed
                    // as well.
                    if (adapter.data.size() == 1) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 9: {
                Level1MenuFragment instance = (Level1MenuFragment) target;
                ResponseVO vo = (ResponseVO) s;
                if (vo == null || vo.getData() == null) {
                    // A missing reply or missing data falls back to the stored master menu, so the
                    // list is still filled.
                    List<CardMenuEntity> presets = ObjectBoxUtil.getMasterMenu();
                    instance.adapter.setList(presets);
                } else {
                    instance.adapter.setList((List) vo.getData());
                }
                break;
            }
            // A null reply ends here with no message. Otherwise the success flag chooses between
            // storing the customer and showing the reply's message.
            default: {
                LoginFragment instance = (LoginFragment) target;
                ResponseVO vo = (ResponseVO) s;
                if (vo == null) {
                    return;
                }
                if (vo.isSuccess()) {
                    ToastUtil.show("注册成功");
                    CustomerVO data = (CustomerVO) vo.getData();
                    // The customer JSON is written under the key CUSTOMER before the event is
                    // posted. The parent fragment must be a LoginDialogFragment for the dismiss
                    // cast to succeed.
                    MMKV.defaultMMKV().encode("CUSTOMER", GsonHolder.gson.toJson(data));
                    EventBus.getInstance().post(data);
                    ((LoginDialogFragment) instance.getParentFragment()).dismiss();
                } else {
                    ToastUtil.show(vo.getMsg());
                }
                break;
            }
        }
    }

    /**
     * Only the exception and result reach the target's onCompleted; the ResponseInfo is dropped.
     */
    @Override
    public void onFailure(Exception e, Object r,
                          ResponseInfo response) {
        ((DownloadCallback) target).onCompleted(e, r);
    }

    /**
     * Returns true only when the target view consumes the whole committed content.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags,
                                 Bundle opts) {
        View view;
        Bundle proxy;
        ContentInfoCompat.Builder builder;
        ClipData clipData;
        view = (View) target;
        // flag 1: the IME asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // If the read grant fails, the content is refused, so the view never gets a URI it
                // cannot read.
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed. Below SDK 25, or without the
            // flag, opts is passed on as given, possibly null.
            if (opts == null) {
                opts = new Bundle();
            } else {
                proxy = new Bundle(opts);
                opts = proxy;
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        // The clip carries the content URI and its description, marked as coming from the input
        // method.
        clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);

        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);
        // True is returned only when performReceiveContent returns null.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }

        return false;
    }

    @Override
    public void dispatchCancel() {
        ((RequestTask) target).cancel();
    }

    /**
     * The parse runs before the ResultFuture is built, so a parse exception is thrown from this
     * call.
     */
    @Override
    public ResultFuture wrapResult(Object r) {
        ParseCallback instance = (ParseCallback) target;
        return new ResultFuture(instance.parse(r));
    }
}
