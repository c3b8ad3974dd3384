/*
 * Base for the app's screens. It provides helpers to start other screens or the in-app browser,
 * and it ties each screen's lifetime to an event bus. onCreate finds the screen's annotated
 * handler methods by reflection, caches the list per class, borrows scratch state from a small
 * shared pool, and subscribes the handlers under the bus lock. onDestroy removes them under the
 * same lock. It also closes non-main screens on a logout message, binds the back button on each
 * resume, styles the status bar for layouts with a toolbar, and reports page start and end.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.ui.act.BrowserActivity;
import com.evvator.xxbaby.ui.act.MainActivity;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import bus.EventBus;
import bus.HandlerBinding;
import bus.HandlerMethod;
import bus.MessageHandler;
import bus.MethodScanState;
import bus.SubscriberMethodCache;
import w3.AppUtils;
import app.click.BackClickListener;
import compat.BaseAppActivity;
import app.file.KotlinIntrinsics;
import toast.ToastUtil;

public abstract class BaseActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate, so listeners and dialogs can reach the screen as a BaseActivity. It
     * is null until onCreate reaches that assignment.
     */
    public BaseActivity activity;

    public final void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    public final void openActivityWithData(Class cls, Serializable serializable) {
        // The payload goes under the extra key "data", and the started screen must read it with
        // that same key.
        startActivity(new Intent(this, cls).putExtra("data", serializable));
    }

    public final void openBrowser(String str) {
        // BrowserActivity receives the address under the extra key "url". Server pages and asset
        // file URLs both go through here.
        startActivity(new Intent(this, BrowserActivity.class).putExtra("url", str));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers this activity's message handlers, scanning its classes once and caching the result
        EventBus eventBus = EventBus.getInstance();
        Class subscriberClass = getClass();
        ConcurrentHashMap methodCache = SubscriberMethodCache.cache;
        // The cache is keyed by the concrete class. Usually only the first instance of a subclass
        // scans, and later ones reuse the list.
        List handlerMethods = (List) methodCache.get(subscriberClass);
        if (handlerMethods == null) {
            // Scratch state is taken from a four-slot pool under the pool's lock. Empty slots are
            // skipped, and if every slot is empty a new state is made.
            MethodScanState[] pool = SubscriberMethodCache.statePool;
            MethodScanState state;
            obtainState: {
                synchronized (pool) {
                    for (int i = 0; i < 4; i++) {
                        MethodScanState[] states = SubscriberMethodCache.statePool;
                        state = states[i];
                        if (state != null) {
                            states[i] = null;
                            break obtainState;
                        }
                    }
                }
                state = new MethodScanState();
            }
            state.currentClass = subscriberClass;
            state.skipSuperclasses = false;
            while (true) {
                Class currentClass = state.currentClass;
                if (currentClass == null) {
                    break;
                }
                Method[] declaredMethods;
                try {
                    declaredMethods = currentClass.getDeclaredMethods();
                } catch (Throwable throwable) {
                    try {
                        declaredMethods = state.currentClass.getMethods();
                    } catch (LinkageError linkageError) {
                        String message = KotlinIntrinsics.join("Could not inspect methods of ".concat(state.currentClass.getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new EventBusException(message, linkageError);
                    }
                    state.skipSuperclasses = true;
                }
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    int modifiers = method.getModifiers();
                    // public, and neither static, bridge, abstract nor synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Only methods with one parameter and the MessageHandler annotation
                        // qualify, and that parameter's type is the event type.
                        if (parameterTypes.length == 1) {
                            MessageHandler annotation = method.getAnnotation(MessageHandler.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                HashMap methodByEventType = state.methodByEventType;
                                // A second handler for the same event type during one walk is a
                                // clash. On the first clash, the earlier Method must pass
                                // checkSignature or the scan fails with IllegalStateException. The
                                // entry is then replaced by the state object, so later clashes
                                // skip that re-check. The new method is kept only if
                                // checkSignature accepts it.
                                Object previous = methodByEventType.put(eventType, method);
                                if (previous != null) {
                                    if (previous instanceof Method) {
                                        if (!state.checkSignature((Method) previous, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        methodByEventType.put(eventType, state);
                                    }
                                    if (!state.checkSignature(method, eventType)) {
                                        continue;
                                    }
                                }
                                ThreadMode mode = annotation.threadMode();
                                // The thread mode, priority and sticky flag are copied from the
                                // annotation.
                                state.foundMethods.add(new HandlerMethod(method, eventType, mode, annotation.priority(), annotation.sticky()));
                            }
                        }
                    }
                }
                // After each class, the walk moves to its superclass and stops as soon as that
                // superclass's name starts with java., javax., android. or androidx. For a chain
                // that reaches an androidx class, that class and every class above it are never
                // scanned.
                if (!state.skipSuperclasses) {
                    String name = (state.currentClass = state.currentClass.getSuperclass()).getName();
                    if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                            && !name.startsWith("androidx.")) {
                        continue;
                    }
                }
                state.currentClass = null;
            }
            // The results are copied out before the state is cleared, because the cleared state
            // returns to the pool for another scan.
            ArrayList foundList = new ArrayList<>(state.foundMethods);
            handlerMethods = foundList;
            state.foundMethods.clear();
            state.methodByEventType.clear();
            state.classByMethodKey.clear();
            StringBuilder keyBuilder = state.keyBuilder;
            int i = 0;
            keyBuilder.setLength(0);
            state.currentClass = null;
            state.skipSuperclasses = false;
            // The state goes back into the first empty slot. If all four slots are full, it is
            // simply dropped.
            synchronized (SubscriberMethodCache.statePool) {
                for (; i < 4; i++) {
                    MethodScanState[] states = SubscriberMethodCache.statePool;
                    if (states[i] == null) {
                        states[i] = state;
                        break;
                    }
                }
            }
            // A class with no handlers is an error. The walk reaches this class's annotated
            // onReceiveMsg, so screens extending it normally find at least that one.
            if (foundList.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            // Only non-empty lists reach the cache, because an empty list throws above.
            methodCache.put(subscriberClass, handlerMethods);
        }
        // Subscribing happens under the bus's lock, the same lock onDestroy takes when
        // removing.
        synchronized (eventBus) {
            for (HandlerMethod handlerMethod : (List<HandlerMethod>) handlerMethods) {
                // Each handler method found becomes one subscription bound to this instance.
                eventBus.subscribe(this, handlerMethod);
            }
        }
        // Set only after registration, so if the scan throws, activity stays null.
        this.activity = this;
        // A missing network only brings a toast, and the screen still opens.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtil.showNoNetwork(this);
        }
        ObjectBoxUtil.addActivityHot(1);
        // Paired with the pageEnd report in onDestroy, and both use the subclass's simple name.
        AppUtils.reportCustomEvent("pageStart", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Unregistration undoes subscribe: for each event type this instance registered, its
        // bindings are removed from that type's list.
        super.onDestroy();
        EventBus eventBus = EventBus.getInstance();
        synchronized (eventBus) {
            List eventTypes = (List) eventBus.typesBySubscriber.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List bindings = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (bindings != null) {
                        int size = bindings.size();
                        for (int i = 0; i < size; i++) {
                            HandlerBinding binding = (HandlerBinding) bindings.get(i);
                            if (binding.subscriber == this) {
                                // Clearing active lets any code still holding this binding see
                                // that it no longer applies.
                                binding.active = false;
                                bindings.remove(i);
                                // Stepping i and size back after a removal re-checks the element
                                // that slid into slot i. For example, removing index 2 of 5 leaves
                                // 4 elements and tests index 2 again.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
        AppUtils.reportCustomEvent("pageEnd", getClass().getSimpleName());
    }

    @MessageHandler(threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(String str) {
        if (TextUtils.equals("LOGOUT", str) && !(this instanceof MainActivity)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on every resume, so any layout with an ivBack view gets the back handler
        // without code of its own.
        View findViewById = findViewById(R.id.ivBack);
        if (findViewById != null) {
            findViewById.setOnClickListener(new BackClickListener(this, 11));
        }
    }

    @Override
    public final void setContentView(int i2) {
        super.setContentView(i2);
        View findViewById = findViewById(R.id.toolbar);
        if (findViewById != null) {
            // Only layouts that have a toolbar get a transparent status bar with dark icons, with
            // the toolbar passed as the title bar.
            ImmersionBar.with(this).titleBar(findViewById, false).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // This writes to the layout's tvTitle view instead of calling super, so the window title
        // is left unchanged. A layout without tvTitle ignores the call.
        TextView textView = findViewById(R.id.tvTitle);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
