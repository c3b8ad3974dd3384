/*
 * Serves many unrelated roles through one type, and the kind chosen at construction decides what
 * each interface method does with target. As a header map, keys are stored lowercased and each
 * value list remembers the first spelling seen, which buildHeaderBlock uses to render
 * CRLF-terminated lines. Other kinds parse cache-control directives, render an HTTP request line,
 * glue stream writers and emitters together, complete pending tasks, route list and pager clicks
 * between activities, or drive text-to-speech. Callers must pair each kind with a target of the
 * matching type.
 */
package net.jalvovia;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.BaseApp;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;
import com.evvator.xxbaby.ui.act.ChildAskStudyDetailActivity;
import com.evvator.xxbaby.ui.act.ChildGameMenuActivity;
import com.evvator.xxbaby.ui.act.ChildStudyDetailActivity;
import com.evvator.xxbaby.ui.act.ChildStudyMenuActivity;
import com.evvator.xxbaby.ui.act.ChooseCardActivity;
import com.evvator.xxbaby.ui.act.HelpCenterActivity;
import com.evvator.xxbaby.ui.act.HelpDetailActivity;
import com.evvator.xxbaby.ui.act.HistogramActivity;
import com.evvator.xxbaby.ui.act.MatchGameActivity;
import com.evvator.xxbaby.ui.act.MergeImageActivity;
import com.evvator.xxbaby.ui.act.SplashActivity;
import com.evvator.xxbaby.ui.act.StudyErrorDetailActivity;
import com.evvator.xxbaby.ui.act.UserCardGroupActivity;
import com.evvator.xxbaby.vo.HelpMenuVO;
import com.evvator.xxbaby.vo.MenuItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.listener.TtsInitListener;
import cache.RequestCacheControl;
import cache.ResponseCacheControl;
import app.callback.ErrorCallback;
import app.callback.ResponseCallback;
import callback.WritableCallback;
import client.AsyncRequest;
import client.ConnectRequest;
import client.HeaderValueMap;
import client.MultiValueMap;
import data.DataListener;
import app.dialog.CardMenuItemProvider;
import app.dialog.InputDialog;
import flex.ElementRef;
import flex.ElementVector;
import flex.OffsetReader;
import future.BodyParser;
import future.SimpleTask;
import app.story.StoryListCallback;
import future.TaskResult;
import adapter.OnItemClickListener;
import loader.DownloadTask;
import loader.ResultDelivery;
import loader.LoadRequest;
import pager.PageChangeListener;
import parser.BufferParser;
import pending.PendingRequest;
import queue.PendingConnect;
import text.DirectiveParser;
import w3.AppUtils;
import w3.TaggedList;
import zip.ByteParser;
import zip.ByteParserStep;
import zip.InflatingFilter;

/* Multi-purpose callback: kind selects the role, target holds the object it works on. */
public final class ResponseParser implements ErrorCallback, ResponseCallback, WritableCallback, ResultCallback, OnItemClickListener, BodyParser, DataListener, PageChangeListener {
    /**
     * Methods cast this without checking, so a target whose type does not fit the kind fails with
     * ClassCastException at the first call.
     */
    public Object target;
    public static ResponseParser instance;
    public final int kind;



    @Override // ResultCallback
    public final void onResult(Exception e, Object obj) {
        // Kind 12 finishes a pending connection request; every other kind posts the outcome
        // through ResultDelivery to the load request's future and handler.
        switch (this.kind) {
            case 12:
                AsyncRequest res = (AsyncRequest) obj;
                // On failure the pending future is completed with the exception and onReady never
                // runs; on success the request is stored before onReady runs, so the runnable can
                // read it.
                if (e != null) {
                    ((SimpleTask) ((PendingRequest) this.target).future).setComplete(e, null, null);
                    return;
                }
                PendingRequest callback = (PendingRequest) this.target;
                callback.request = res;
                ((Runnable) callback.onReady).run();
                return;
            default:
                LoadRequest handler = (LoadRequest) this.target;
                ResultDelivery.postResult(handler.future, handler.handler, e, obj);
                return;
        }
    }

    @Override // DataListener
    public final void onData(Object obj) {
        byte[] data = (byte[]) obj;
        // With checksums enabled, the whole chunk goes into the inflating filter's checksum before
        // the parser moves on, so every delivered byte is counted exactly once.
        ByteParser helper = ((ByteParserStep) this.target).parser;
        if (helper.checksumEnabled) {
            ((InflatingFilter) helper.filter).checksum.update(data, 0, data.length);
        }
        ((ByteParserStep) this.target).parser.readNext();
    }

    @Override // PageChangeListener
    public final void onPageSelected(int i) {
        // The pager item is one less than the selected index, so selecting 3 shows item 2; kind 18
        // drives the study detail pager and any other kind the error detail pager.
        switch (this.kind) {
            case 18:
                ((ChildStudyDetailActivity) this.target).studyPager.setCurrentItem(i - 1);
                return;
            default:
                ((StudyErrorDetailActivity) this.target).studyPager.setCurrentItem(i - 1);
                return;
        }
    }

    @Override // ErrorCallback
    public final void onError(Exception e) {
        // Kind 0 hands the error to the forwarding sink and kind 3 passes it on, turning a null
        // error into an IOException so the target always sees a failure. Kind 5 completes a proxy
        // connect, and any other kind posts a download result.
        switch (this.kind) {
            case 0:
                ((ForwardingSink) this.target).report(e);
                return;
            case 3:
                if (e == null) {
                    e = new IOException("sink was closed before emitter ended");
                }
                ((ErrorCallback) this.target).onError(e);
                return;
            case 5:
                // A null error with the socket still open is passed through as null, which
                // onConnect receives as a successful connect.
                if (!((AsyncSocket) ((PendingConnect) this.target).socket).isOpen() && e == null) {
                    e = new IOException("socket closed before proxy connect response");
                }
                PendingConnect pending = (PendingConnect) this.target;
                ((ConnectRequest) pending.request).connectCallback.onConnect(e, (AsyncSocket) pending.socket);
                return;
            default:
                DownloadTask handler = (DownloadTask) this.target;
                ResultDelivery.postResult(handler.future, handler.handler, e, handler.result);
                return;
        }
    }

    @Override // BodyParser
    public final Type getResultType() {
        // Text is the declared result, matching what parse produces.
        return String.class;
    }

    @Override // OnItemClickListener
    public final void onItemClick(int i) {
        // i indexes the adapter's data list of the activity or dialog held in target.
        switch (this.kind) {
            case 15:
                // Kind 15 serves the sub-menu dialog built in kind 19: it opens the chosen card's
                // study detail, dismisses the dialog and reports the click with the card title.
                CardMenuEntity card = (CardMenuEntity) ((BaseQuickAdapter) ((InputDialog) this.target).content).data.get(i);
                InputDialog dialog = (InputDialog) this.target;
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ChildStudyDetailActivity.class).putExtra("data", card));
                ((InputDialog) this.target).dismiss();
                AppUtils.reportClickEvent("child_menu", "儿童菜单点击" + card.title, null, null);
                return;
            case 16:
                AddCardMenuActivity addCardMenuActivity = (AddCardMenuActivity) this.target;
                // notifyDataSetChanged rebinds every row, so the newly stored selection and index
                // show on screen at once.
                addCardMenuActivity.selectedMenu = (CardMenuEntity) addCardMenuActivity.masterMenuAdapter.data.get(i);
                ((AddCardMenuActivity) this.target).menuIndex = i;
                ((AddCardMenuActivity) this.target).masterMenuAdapter.notifyDataSetChanged();
                return;
            case 17:
                int menuId = ((MenuItem) ((ChildGameMenuActivity) this.target).adapter.data.get(i)).menuId;
                // Menu id 4 opens card choosing, 3 opens image merging, and any other id opens the
                // matching game.
                if (menuId == 4) {
                    ((ChildGameMenuActivity) this.target).openActivity(ChooseCardActivity.class);
                    return;
                } else if (menuId == 3) {
                    ((ChildGameMenuActivity) this.target).openActivity(MergeImageActivity.class);
                    return;
                } else {
                    ((ChildGameMenuActivity) this.target).openActivity(MatchGameActivity.class);
                    return;
                }
            case 19:
                CardMenuEntity card2 = (CardMenuEntity) ((ChildStudyMenuActivity) this.target).adapter.data.get(i);
                AppUtils.reportClickEvent("click_child_study_menu_id", "" + card2.menuId, null, null);
                // Menu id 100 goes straight to the ask-study detail; other ids look up their sub
                // menus, and when there are none or just one the study detail opens directly.
                if (card2.menuId != 100) {
                    List<CardMenuEntity> menuSubs = ObjectBoxUtil.getChildMenu(card2.menuId);
                    if (menuSubs == null || menuSubs.size() <= 1) {
                        ((ChildStudyMenuActivity) this.target).openActivityWithData(ChildStudyDetailActivity.class, card2);
                        AppUtils.reportClickEvent("child_menu", "儿童菜单点击" + card2.title, null, null);
                        return;
                    }
                    // More than one sub menu: let the user pick one from a dialog
                    InputDialog dialog2 = new InputDialog(((ChildStudyMenuActivity) this.target).activity, 0);
                    dialog2.setContentView(R.layout.app_child_menu_dialog);
                    // The sub menus are fetched again for the list, and the dialog's adapter gets
                    // a kind-15 parser aimed at the dialog, so a tap there lands in case 15 above.
                    List<CardMenuEntity> listData = ObjectBoxUtil.getChildMenu(card2.menuId);
                    RecyclerView recyclerView = dialog2.findViewById(R.id.menuList);
                    // Two columns per row.
                    recyclerView.setLayoutManager(new GridLayoutManager(dialog2.getContext(), 2));
                    CardMenuItemProvider provider = new CardMenuItemProvider(card2);
                    dialog2.content = provider;
                    recyclerView.setAdapter(provider);
                    BaseQuickAdapter menuList = (BaseQuickAdapter) dialog2.content;
                    menuList.itemClickListener = new ResponseParser(dialog2, 15);
                    menuList.setList(listData);
                    dialog2.show();
                    return;
                }
                ((ChildStudyMenuActivity) this.target).openActivityWithData(ChildAskStudyDetailActivity.class, card2);
                return;
            case 20:
                ((HelpCenterActivity) this.target).openActivityWithData(HelpDetailActivity.class, (HelpMenuVO) ((HelpCenterActivity) this.target).adapter.data.get(i));
                return;
            case 21:
                ((HistogramActivity) this.target).openActivity(StudyErrorDetailActivity.class);
                return;
            default:
                // Any kind not matched above is taken to be the user card group screen.
                CardMenuEntity card3 = (CardMenuEntity) ((UserCardGroupActivity) this.target).cardMenuAdapter.data.get(i);
                ((UserCardGroupActivity) this.target).openActivityWithData(ChildStudyDetailActivity.class, card3);
                return;
        }
    }

    @Override // WritableCallback
    public final void onWritable() {
        ((DataEmitter) this.target).resume();
    }

    @Override // BodyParser
    public final TaskResult parse(DataEmitter emitter) {
        // The charset is read before BufferParser begins consuming the emitter, and the kind-3
        // StoryListCallback chained after the buffer result receives it for decoding.
        String charset = emitter.charset();
        TaskResult callback = new BufferParser().parse(emitter);
        // The body is first read as a buffer, then turned into text in the emitter's charset.
        StoryListCallback storyListCallback = new StoryListCallback(this, 3, charset);
        return ((SimpleTask) callback).then(storyListCallback);
    }

    /**
     * Builds a kind-6 header map: each key's values are added in list order through addHeader,
     * which lowercases the key.
     */
    public ResponseParser(Map<String, List<String>> map) {
        this.kind = 6;
        this.target = new HeaderValueMap();
        for (String str : map.keySet()) {
            addHeaders(str, map.get(str));
        }
    }

    public void addHeaders(String str, List<String> list) {
        // An empty list adds nothing; a null list would fail on iterator().
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            addHeader(str, it.next());
        }
    }

    @Override // ResponseCallback
    public final void onResponse(DataEmitter emitter, ResponseData response) {
        ((DataWriter) this.target).write(response);
        // Pause the source while the writer still holds unwritten data
        if (response.remaining > 0) {
            // Pausing stops further delivery until something resumes the emitter, for example a
            // kind that handles onWritable.
            emitter.pause();
        }
    }

    public ResponseParser(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind 10 leaves target null, 25 creates a text-to-speech engine on the application context,
     * 27 a single-thread executor, and every other kind an empty header map.
     */
    public ResponseParser(int i) {
        this.kind = i;
        if (i != 10) {
            if (i != 25) {
                if (i != 27) {
                    this.target = new HeaderValueMap();
                    return;
                } else {
                    this.target = Executors.newSingleThreadExecutor();
                    return;
                }
            } else {
                this.target = new TextToSpeech(BaseApp.instance, new TtsInitListener(this, 3));
            }
        }
    }


    @Override // BodyParser
    public final String getTag() {
        return null;
    }


    public String getHeader(String str) {
        // Locale.US lowercasing keeps lookups case-insensitive regardless of the device locale.
        // Only the first value is returned: after adding "a" under Content-Type and "b" under
        // content-type, asking for CONTENT-TYPE gives "a". A missing key or empty list gives null.
        List<String> list = (List) ((MultiValueMap) this.target).get(str.toLowerCase(Locale.US));
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public void addHeader(String str, String str2) {
        String str3 = str.toLowerCase(Locale.US);
        List<String> list = (List) ((MultiValueMap) this.target).get(str3);
        if (list == null) {
            // The later cast to TaggedList relies on newList creating that list type.
            list = ((MultiValueMap) this.target).newList();
            ((MultiValueMap) this.target).put(str3, list);
        }
        list.add(str2);
        // The tag keeps the first spelling used for the key, so "Content-Type" added before
        // "content-type" is rendered as Content-Type; the list itself is the lock for reading and
        // setting the tag.
        TaggedList arrayList = (TaggedList) ((MultiValueMap) this.target).get(str3);
        synchronized (arrayList) {
            if (arrayList.tag == null) {
                arrayList.tag = str;
            }
        }
    }

    public ElementRef getBlock(int i) {
        // Indexes at or past size give the null reference instead of failing; a negative index is
        // not checked here.
        if (i >= ((ElementVector) this.target).size) {
            return ElementRef.NULL_REF;
        }
        // The element's offset is start plus index times width: start 16, width 4 and index 3 give
        // 28, which OffsetReader resolves within the buffer.
        return new ElementRef(((ElementVector) this.target).buffer, OffsetReader.resolve(((ElementVector) this.target).buffer, ((ElementVector) this.target).start + (i * ((ElementVector) this.target).width), ((ElementVector) this.target).width), 1);
    }

    public void addHeaderLine(String str) {
        if (str != null) {
            // The limit of 2 keeps later colons in the value, so "Host: a:80" becomes Host and
            // "a:80"; a line with no colon is added with an empty value, and a null line is
            // ignored.
            String[] split = str.trim().split(":", 2);
            if (split.length == 2) {
                addHeader(split[0].trim(), split[1].trim());
            } else {
                addHeader(split[0].trim(), "");
            }
        }
    }

    public void parseCacheDirective(String str, String str2) {
        // Kind 7 fills a request cache control and any other kind a response cache control;
        // directive names match case-insensitively, seconds come from DirectiveParser, and unknown
        // directives are ignored.
        switch (this.kind) {
            default:
                if (str.equalsIgnoreCase("no-cache")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.noCache = true;
                    return;
                } else if (str.equalsIgnoreCase("no-store")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.noStore = true;
                    return;
                } else if (str.equalsIgnoreCase("max-age")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.maxAgeSeconds = DirectiveParser.parseSeconds(str2);
                    return;
                } else if (str.equalsIgnoreCase("s-maxage")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.sMaxAgeSeconds = DirectiveParser.parseSeconds(str2);
                    return;
                } else if (str.equalsIgnoreCase("public")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.isPublic = true;
                    return;
                } else if (str.equalsIgnoreCase("must-revalidate")) {
                    ResponseCacheControl control = (ResponseCacheControl) this.target;
                    control.mustRevalidate = true;
                    return;
                } else {
                    return;
                }
            case 7:

                if (str.equalsIgnoreCase("no-cache")) {
                    RequestCacheControl control = (RequestCacheControl) this.target;
                    control.noCache = true;
                    return;
                } else if (str.equalsIgnoreCase("max-age")) {
                    RequestCacheControl control = (RequestCacheControl) this.target;
                    control.maxAgeSeconds = DirectiveParser.parseSeconds(str2);
                    return;
                } else if (str.equalsIgnoreCase("max-stale")) {
                    RequestCacheControl control = (RequestCacheControl) this.target;
                    control.maxStaleSeconds = DirectiveParser.parseSeconds(str2);
                    return;
                } else if (str.equalsIgnoreCase("min-fresh")) {
                    RequestCacheControl control = (RequestCacheControl) this.target;
                    control.minFreshSeconds = DirectiveParser.parseSeconds(str2);
                    return;
                } else if (str.equalsIgnoreCase("only-if-cached")) {
                    // recognised, but nothing is stored for it
                    return;
                } else {
                    return;
                }
        }
    }

    public void setHeader(String str, String str2) {
        // buildHeaderBlock separates lines with CRLF, so a value containing a line break would
        // render as an extra header line.
        if (str2 != null && (str2.contains("\n") || str2.contains("\r"))) {
            throw new IllegalArgumentException("value must not contain a new line or line feed");
        }
        String str3 = str.toLowerCase(Locale.US);
        // A fresh list replaces all earlier values, and because its tag starts empty the spelling
        // passed here becomes the rendered one.
        List<String> values = ((MultiValueMap) this.target).newList();
        values.add(str2);
        ((MultiValueMap) this.target).put(str3, values);
        TaggedList arrayList = (TaggedList) ((MultiValueMap) this.target).get(str3);
        synchronized (arrayList) {
            if (arrayList.tag == null) {
                arrayList.tag = str;
            }
        }
    }

    public StringBuilder buildHeaderBlock() {
        // Each value becomes one "Name: value" line followed by CRLF, using the stored spelling,
        // in the map's key order; a final CRLF closes the block, so an empty map renders as just
        // "\r\n".
        StringBuilder sb = new StringBuilder(256);
        for (String str : (Set<String>) ((MultiValueMap) this.target).keySet()) {
            TaggedList arrayList = (TaggedList) ((MultiValueMap) this.target).get(str);
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                synchronized (arrayList) {
                    // Reusing str is harmless because the key was already used for the lookup
                    // above.
                    str = (String) arrayList.tag;
                }
                sb.append(str);
                sb.append(": ");
                sb.append(next);
                sb.append("\r\n");
            }
        }
        sb.append("\r\n");
        return sb;
    }


    public String prependLine(String str) {
        StringBuilder sb = buildHeaderBlock();
        // Puts a start line such as "GET / HTTP/1.1" ahead of the header block.
        sb.insert(0, str + "\r\n");
        return sb.toString();
    }

    public void speakChinese(String text) {
        ((TextToSpeech) this.target).setPitch(1.0f);
        ((TextToSpeech) this.target).setSpeechRate(1.6f);
        ((TextToSpeech) this.target).setLanguage(Locale.CHINA);
        ((TextToSpeech) this.target).speak(text, TextToSpeech.QUEUE_FLUSH, null, "" + System.currentTimeMillis());
    }

    public void onPrivacyAnswer(Boolean aBoolean) {
        // Agreeing stores AGREE in the default MMKV store and initialises the SDKs; declining is
        // only reported, and the splash screen closes in both cases.
        if (aBoolean) {
            MMKV.defaultMMKV().encode("AGREE", true);
            AppUtils.reportClickEvent("privacyAgree", "同意协议", null, null);
            ((SplashActivity) this.target).initSdks();
        } else {
            AppUtils.reportClickEvent("privacyCancel", "不接受协议", null, null);
        }
        ((SplashActivity) this.target).finish();
    }

    @Override
    public final String toString() {
        // Kind 4 renders an HTTP request line, kind 6 the header block, kind 26 the element list,
        // and any other kind falls back to Object's form.
        switch (kind) {
            case 4:
            {
                AsyncRequest request = (AsyncRequest) target;
                // Requests through a proxy carry the full URI; otherwise only path and query are
                // used, with an empty path becoming "/", so path "" and query "a=1" give "GET
                // /?a=1 HTTP/1.1".
                if (request.proxyHost != null) {
                    return String.format(Locale.ENGLISH, "%s %s %s", request.method, request.uri, "HTTP/1.1");
                }
                String str = ((AsyncRequest) target).uri.getEncodedPath();
                if (str == null || str.length() == 0) {
                    str = "/";
                }
                String query = ((AsyncRequest) target).uri.getEncodedQuery();
                if (query != null && query.length() != 0) {
                    str = str + "?" + query;
                }
                return String.format(Locale.ENGLISH, "%s %s %s", ((AsyncRequest) target).method, str, "HTTP/1.1");
            }
            case 6:
                return buildHeaderBlock().toString();
            case 26:
                StringBuilder result = new StringBuilder();
                result.append('[');

                // Elements are separated by ", " with none after the last: three elements render
                // as "[x, y, z]" and an empty vector as "[]".
                for (int i = 0; i < ((ElementVector) target).size; i++) {
                    ((ElementVector) this.target).get(i).appendTo(result);
                    if (i != ((ElementVector) target).size - 1) {
                        result.append(", ");
                    }
                }

                result.append("]");

                return result.toString();
            default:
                return super.toString();
        }
    }
}
