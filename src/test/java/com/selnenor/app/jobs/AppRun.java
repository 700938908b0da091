package com.selnenor.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.account.service.ZendeskManager;
import app.config.TradeConfig;
import app.funds.OrderNotifier;
import app.setting.LanguageUtils;
import app.socket.status.SocketStatusManager;
import app.util.DensityUtils;

import com.selnenor.android.net.http.HttpClientProvider;
import com.selnenor.android.runtime.sp.DefaultImpl;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.R;
import com.selnenor.app.core.socket.MessageDispatcher;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.manager.user.UserLoginState;
import com.selnenor.app.ui.c2c.im.IMManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.login.LoginActivity;
import com.selnenor.app.ui.login.RegisterWelcomeActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabcontract.trade.TradeSymbolManager;
import com.selnenor.app.ui.main.widget.TabButtonContainer;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;
import com.selnenor.app.ui.widget.input.VerifyCodeDialog2;
import com.selnenor.app.ui.widget.input.VerifyCodeInputLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import exchange.Exchange;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user's run of the app, for the job tests: starts the exchange stand-in, starts the program
 * from its launcher and follows the screens it opens (each started activity is created, the one
 * below it paused and stopped, a finished one destroyed), logs in or registers through the real
 * screens, and waits for the stand-in's answers while the app's clock runs.
 */
public final class AppRun {

    /** How long a wait may take, in real time. */
    private static final long WAIT_MS = 20_000;

    public final Exchange exchange;
    public final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** What the screen is drawn into (see frame()). */
    private Bitmap screen;
    /** Intents the app sent outside itself (browser, share sheet, other apps). */
    public final List<Intent> outside = new ArrayList<>();

    /** The run of the test in progress. */
    private static AppRun last;

    private AppRun() {
        app = RuntimeEnvironment.getApplication();
        exchange = Exchange.start();
        last = this;
    }

    /**
     * At a test's end the user closes the app: its screens go, so that an answer arriving late
     * redraws nothing while the next test sets up.
     */
    public static void end() {
        if (last != null) {
            last.leave();
            last = null;
        }
    }

    /**
     * Starts the stand-in and the program from its launcher, as a tap on the app's icon does, and
     * follows it past the splash to the screen it leads to.
     */
    public static AppRun start() {
        AppRun run = new AppRun();
        // A new install and process: nobody is logged in, nothing the app stored in an earlier run
        // is kept, and the login screen's launch debounce is clear.
        if (UserManager.getInstance().isLogin()) {
            UserLoginState.INSTANCE.onUserLogOut();
        }
        for (Object cached : PreferenceCache.instances.values()) {
            DefaultImpl store = (DefaultImpl) cached;
            if (store.prefs != null && store.prefs != run.app.getSharedPreferences(store.prefName, Context.MODE_PRIVATE)) {
                store.prefs = null;
                store.editor = null;
            }
        }
        LoginActivity.lastLaunchTime = 0L;
        LanguageUtils.appLanguage = null;
        TradeConfig.setIsInMockTrading(false);
        // nor the futures order last told as submitted (the exchange's order ids start again each run), nor the P2P fiat picked
        OrderNotifier.lastSubmittedOrderId = "";
        C2CSettingsManager.instance = null;
        // nor the region check of where the phone was then
        ZendeskManager.setGeoInfo(null);
        // nor a poor connection that its socket reported (the poor-network banner would show over each screen)
        SocketStatusManager.getInstance().poor = false;
        // nor the screen's size as the last run's phone had it (read once, then kept): the chart's book and
        // the futures guide are sized and placed from it
        DensityUtils.screenWidth = 0;
        DensityUtils.screenHeight = 0;
        // nor the socket's receivers that an earlier run's Application registered: the dispatcher, kept in memory,
        // would hand each frame to the managers once for each run (an order's notice shown once a run). Each
        // receiver keeps its newest target, the one this run's onCreate registered, and the older ones' threads end.
        MessageDispatcher dispatcher = SocketManager.getInstance().getMessageDispatcher();
        synchronized (dispatcher.lock) {
            Map<SocketMsgReceiver, MessageDispatcher.DispatchTarget> newest = new HashMap<>();
            for (int i = 0; i < dispatcher.receiversByType.size(); i++) {
                for (MessageDispatcher.DispatchTarget target : dispatcher.receiversByType.valueAt(i)) {
                    newest.put(target.listener, target);
                }
            }
            Set<MessageDispatcher.DispatchTarget> current = new HashSet<>(newest.values());
            Set<Looper> shared = new HashSet<>();
            shared.add(Looper.getMainLooper());
            shared.add(MessageDispatcher.dispatchThread.getLooper());
            for (MessageDispatcher.DispatchTarget target : current) {
                shared.add(target.handler.getLooper());
            }
            for (MessageDispatcher.DispatchTarget target : dispatcher.dispatchTargets) {
                if (!current.contains(target) && !shared.contains(target.handler.getLooper())) {
                    target.handler.getLooper().quit();
                }
            }
            dispatcher.dispatchTargets.retainAll(current);
            for (int i = 0; i < dispatcher.receiversByType.size(); i++) {
                dispatcher.receiversByType.valueAt(i).retainAll(current);
            }
        }
        // The screens of an earlier run are gone with its process, and so are their event subscriptions.
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                if (subscriber instanceof Activity || subscriber instanceof Fragment || subscriber instanceof View) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            // A run that ended while the bus had main-thread events queued left its poster marked busy (the
            // queued message went with the looper's reset): it would deliver no main-thread event again.
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object mainPoster = poster.get(EventBus.getDefault());
            Field busy = mainPoster.getClass().getDeclaredField("handlerActive");
            busy.setAccessible(true);
            busy.setBoolean(mainPoster, false);
            // So is the order chat that the last run loaded: the chat service knows neither its channel nor its user.
            Field chats = IMManager.class.getDeclaredField("instance");
            chats.setAccessible(true);
            if (chats.get(null) != null) {
                for (String model : new String[] {"imModel", "notifyModel"}) {
                    Field loaded = IMManager.class.getDeclaredField(model);
                    loaded.setAccessible(true);
                    loaded.set(chats.get(null), null);
                }
            }
            // So are the pairs last picked, which the app keeps in memory too: the futures, spot, margin and mock tabs
            // open on their defaults.
            for (String picked : new String[] {"selectedContractSymbol", "selectedSpotSymbol", "selectedSpotMarginSymbol", "selectedContractMocSymbol"}) {
                Field pair = TradeConfig.class.getDeclaredField(picked);
                pair.setAccessible(true);
                pair.set(null, null);
            }
            TradeSymbolManager.INSTANCE.getTabSymbolMap().clear();
            TradeSymbolManager.INSTANCE.getSymbolState().setValue(TradeConfig.DEFAULT_CONTRACT_SYMBOL);
            // So are the file provider's roots, which it keeps per authority: they lay in the last run's data
            // directory, and a file shared from this run's cache was outside them.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((Map<?, ?>) roots.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The phone's clock shows the time of day (a test's clock, which the framework's calendars
        // read, starts at 0.1 s after 1970), and it is used by touch: a field that loses its focus
        // passes it to no other.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        run.relaunch();
        return run;
    }

    /** Starts the program and registers a new account through the screens; the main tabs show. */
    public static AppRun registered(String email, String password) {
        AppRun run = start();
        run.register(email, password);
        return run;
    }

    // ----- screens -----

    public Activity current() {
        assertTrue("no screen is open", !stack.isEmpty());
        return stack.get(stack.size() - 1).get();
    }

    /** Waits until the screen in front is of the given class, and returns it. */
    public <T extends Activity> T await(Class<T> type) {
        waitFor("screen " + type.getSimpleName() + " (now " + current().getClass().getSimpleName() + ")",
                () -> type.isInstance(current()));
        return type.cast(current());
    }

    /**
     * The user leaves the app (its screens close) and taps its icon again: a new launch in the same
     * process, past the splash.
     */
    public void relaunch() {
        leave();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        waitFor("the splash leads on", () -> !current().getClass().getSimpleName().equals("GuideActivity"));
    }

    /** The user leaves the app and its screens close; the process stays. */
    public void leave() {
        while (!stack.isEmpty()) {
            current().finish();
            destroy(stack.size() - 1);
        }
    }

    /** Opens an in-app link (app://..., selnenor://...) through the app's link router. */
    public void link(String uri) {
        LinkRouter.jumpInnerPage(current(), uri);
        settle();
    }

    /** Presses back on the screen in front. */
    public void back() {
        current().onBackPressed();
        settle();
    }

    /** Started activities are launched, finished ones destroyed, and the main looper run. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(app).getNextStartedActivityForResult();
                int requestCode = forResult != null ? forResult.requestCode : -1;
                launch(next, requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> type = activityClass(intent);
        if (type == null) {
            outside.add(intent);
            return;
        }
        int flags = intent.getFlags();
        if (!stack.isEmpty() && (flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity existing = stack.get(i).get();
                boolean top = i == stack.size() - 1;
                if (existing.getClass() == type && (top || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                    while (stack.size() > i + 1) {
                        stack.get(stack.size() - 1).get().finish();
                        finish(stack.size() - 1);
                    }
                    ActivityController<? extends Activity> controller = stack.get(i);
                    if (!existing.isFinishing()) {
                        controller.newIntent(intent);
                        // as on a device, a recreate relaunches with the intent the activity last set
                        ReflectionHelpers.setField(controller, "intent", existing.getIntent());
                        if (!top) {
                            controller.restart().resume().visible();
                        }
                        return;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.create().start().postCreate(null).resume().visible();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (stack.size() > 1) {
                stack.get(0).get().finish();
                destroy(0);
            }
        } else if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            name = info.activityInfo.name;
        }
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * A finished screen goes; the one below it gets its result and comes to the front. As on a
     * device, the finished screen pauses first and stops only once the one below has resumed.
     */
    private void finish(int index) {
        boolean top = index == stack.size() - 1;
        ActivityController<? extends Activity> controller = stack.get(index);
        Activity finished = controller.get();
        int requestCode = requestCodes.get(index);
        boolean paused = top && index > 0 && !finished.isDestroyed();
        if (paused) {
            controller.pause();
        }
        if (top && index > 0) {
            ActivityController<? extends Activity> below = stack.get(index - 1);
            if (requestCode >= 0) {
                ShadowActivity result = shadowOf(finished);
                shadowOf(below.get()).callOnActivityResult(requestCode, result.getResultCode(), result.getResultIntent());
            }
            if (!below.get().isFinishing()) {
                below.restart().resume().visible();
            }
        }
        stack.remove(index);
        requestCodes.remove(index);
        if (paused) {
            controller.stop().destroy();
        } else if (!finished.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void destroy(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        requestCodes.remove(index);
        Activity activity = controller.get();
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    // ----- waiting -----

    /** Runs the app until every answer that it asked for has come and the main thread has run what they posted. */
    public void awaitAnswers(String what) {
        okhttp3.Dispatcher calls = HttpClientProvider.getDefault(app).getOkHttpClient().dispatcher();
        waitFor(what, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Runs the app until the condition holds: the main looper works off what the network and the
     * socket posted, started screens open, and the app's clock moves on with real time.
     */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(WAIT_MS);
        while (true) {
            settle();
            Throwable failed = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                // a screen still loading may not hold what the condition reads yet (a view not there fails its lookup)
                failed = e;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("waited in vain for " + what + "; screen "
                        + current().getClass().getSimpleName()
                        + (ShadowToast.getLatestToast() != null ? ", toast \"" + toast() + "\"" : "")
                        + ", showing:\n" + screenText(), failed);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            frame();
        }
    }

    /**
     * The device draws the screen in front when a view in it asked to be drawn again: scrolls and
     * slides (a drawer opening) move on as they are drawn.
     */
    private void frame() {
        // the screen's window, and the window of the dialog in front over it (its pager slides too)
        Dialog dialog = dialog();
        for (View decor : new View[] {current().getWindow().getDecorView(),
                dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null}) {
            if (decor != null && decor.isDirty() && decor.getWidth() > 0) {
                if (screen == null || screen.getWidth() != decor.getWidth() || screen.getHeight() != decor.getHeight()) {
                    screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                }
                decor.draw(new Canvas(screen));
            }
        }
    }

    /** The user leaves the app (screen off) for the given time, then comes back to the screen in front. */
    public void away(long millis) {
        away(millis, () -> { });
    }

    /**
     * The user leaves the app for the given time; meanwhile is what happens while the app is in the
     * background (the wall clock, which the app also reads, moves on only with real time).
     */
    public void away(long millis, Runnable meanwhile) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        meanwhile.run();
        top.restart().resume().visible();
        settle();
    }

    /**
     * Lets the app run for a while: its clock and the wall clock (which the app's throttles and
     * double-tap guards read) both move on by at least the given time.
     */
    public void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long t = 0; t < millis || System.currentTimeMillis() < end; t += 10) {
            settle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            frame();
        }
        settle();
    }

    // ----- views -----

    /** The dialog of the screen in front, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == current())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A view by id: in the dialog in front first, then in the screen. */
    public <T extends View> T find(int id) {
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            View view = dialog.getWindow().getDecorView().findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return current().getWindow().getDecorView().findViewById(id);
    }

    public <T extends View> T view(int id) {
        T view = find(id);
        assertNotNull("no view " + name(id) + " on " + current().getClass().getSimpleName(), view);
        return view;
    }

    /** Waits until the view shows, and returns it. */
    public <T extends View> T shown(int id) {
        waitFor("view " + name(id), () -> {
            View view = find(id);
            return view != null && view.isShown();
        });
        return view(id);
    }

    /** Taps a view (it must show and be enabled), then lets the app work. */
    public void click(int id) {
        click(shown(id));
    }

    /**
     * Taps a view as a finger does: scrolled into view, it must have a size, its centre must lie in its
     * window, and the topmost tappable view at that centre must be the view or one inside it.
     */
    public void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not enabled: " + view, view.isEnabled());
        View target = inList(view);
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        swipeInto(target, false);
        String[] fault = {null};
        try {
            // a page that slides or scrolls in is tapped once it stands; one that the app scrolls back meanwhile
            // (the futures tab to its chart when it shows again) is swiped again
            waitFor("a finger to reach " + target, () -> {
                swipeInto(target, false);
                if (untappable(target) != null) {
                    // what lies over the page's edge (a head that floats at its top, a bar at its foot): the finger
                    // drags the view mid-way into the page
                    swipeInto(target, true);
                }
                return (fault[0] = untappable(target)) == null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(fault[0] + ": " + target, e);
        }
        target.performClick();
        settle();
    }

    /**
     * Scrolls the view's scroll views as a finger's swipe does, where they refuse to show a child on
     * request (the trade tabs' FirstUpNestedScrollView: computeScrollDeltaToGetChildRectOnScreen is 0) or
     * scroll back before the tap (a tab strip that its pager sets to the chosen tab).
     */
    private static void swipeInto(View view, boolean centre) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            boolean across = at instanceof android.widget.HorizontalScrollView;
            if (!(across || at instanceof androidx.core.widget.NestedScrollView || at instanceof android.widget.ScrollView)) {
                continue;
            }
            int axis = across ? 0 : 1;
            View scroll = (View) at;
            int[] in = new int[2];
            int[] of = new int[2];
            view.getLocationInWindow(in);
            scroll.getLocationInWindow(of);
            int size = across ? view.getWidth() : view.getHeight();
            int top = Math.max(of[axis], 0);
            int bottom = Math.min(of[axis] + (across ? scroll.getWidth() : scroll.getHeight()),
                    across ? view.getRootView().getWidth() : view.getRootView().getHeight());
            int d = Math.max(in[axis] + size - bottom, 0);
            int by = centre ? in[axis] + size / 2 - (top + bottom) / 2 : in[axis] - d < top ? in[axis] - top : d;
            scroll.scrollBy(across ? by : 0, across ? 0 : by);
        }
    }

    /** Why a finger can't tap the view, or null. */
    private String untappable(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "no size (" + view.getWidth() + " x " + view.getHeight() + ")";
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        View root = view.getRootView();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return "its centre (" + x + ", " + y + ") lies outside its window";
        }
        View top = topTappable(root, x, y);
        return top != null && within(top, view) ? null : "a finger at its centre taps " + top;
    }

    /**
     * A view in a list's row: the list gets its own size back (list() may have laid it out tall) and
     * shows the row; returns the same view of the row as it shows then.
     */
    private View inList(View view) {
        List<Integer> path = new ArrayList<>();
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            ViewGroup parent = (ViewGroup) row.getParent();
            path.add(0, parent.indexOfChild(row));
            row = parent;
        }
        if (!(row.getParent() instanceof RecyclerView)) {
            return view;
        }
        RecyclerView list = (RecyclerView) row.getParent();
        int position = list.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION || list.getLayoutManager() == null) {
            return view;
        }
        list.requestLayout();
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of the list doesn't show", holder);
        View found = holder.itemView;
        for (int index : path) {
            found = ((ViewGroup) found).getChildAt(index);
        }
        return found;
    }

    /** The view that a touch at (x, y) of the view's own coordinates reaches: the topmost clickable one. */
    private static View topTappable(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort(Comparator.comparingDouble(View::getZ)); // stable: the later child lies on top within one Z
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                View hit = topTappable(child, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY());
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view (or Compose element) whose text is the given text. */
    public void clickText(String text) {
        View view = withText(text);
        if (view == null) {
            clickCompose(text);
            return;
        }
        click(clickable(view));
    }

    /** Taps the shown view whose text is the given text within a part of the screen (a page, a list). */
    public void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        click(clickable(view));
    }

    private static View clickable(View view) {
        View candidate = view;
        while (candidate != null && !candidate.isClickable()) {
            candidate = candidate.getParent() instanceof View ? (View) candidate.getParent() : null;
        }
        return candidate != null ? candidate : view;
    }

    /** The shown view (dialog first) whose text is the given text, or null. */
    public View withText(String text) {
        Dialog dialog = dialog();
        View found = null;
        if (dialog != null && dialog.getWindow() != null) {
            found = withText(dialog.getWindow().getDecorView(), text);
        }
        return found != null ? found : withText(current().getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ----- Compose elements, through their semantics (what accessibility reads) -----

    /** The nodes of a Compose tree (merged as accessibility sees them) that carry text. */
    private static List<SemanticsNode> composeNodes(SemanticsNode node, List<SemanticsNode> out) {
        if (!composeText(node).isEmpty()) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            composeNodes(child, out);
        }
        return out;
    }

    private static String composeText(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : texts == null ? List.<AnnotatedString>of() : texts) {
            text.append(text.length() > 0 ? " " : "").append(part.getText());
        }
        return text.toString();
    }

    /** Taps the Compose element (in the dialog in front, else the screen) that shows the text. */
    private void clickCompose(String text) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            for (ViewRootForTest compose : composeViews(root, new ArrayList<>())) {
                for (SemanticsNode node : composeNodes(compose.getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                    AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                            node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                    if (click != null && composeText(node).contains(text)) {
                        click.getAction().invoke();
                        settle();
                        return;
                    }
                }
            }
        }
        fail("nothing shows \"" + text + "\"");
    }

    /** Types into a Compose text field (0 the first) of the dialog in front, else the screen, as the keyboard would. */
    public void typeCompose(int index, String text) {
        List<SemanticsNode> fields = new ArrayList<>();
        Dialog dialog = dialog();
        View root = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        for (ViewRootForTest compose : composeViews(root, new ArrayList<>())) {
            fields(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
        }
        assertTrue("no text field " + index, index < fields.size());
        fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, List.of(), List.of()));
        settle();
    }

    private static void fields(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            fields(child, out);
        }
    }

    private static List<ViewRootForTest> composeViews(View view, List<ViewRootForTest> out) {
        if (view.isShown() && view instanceof ViewRootForTest) {
            out.add((ViewRootForTest) view);
        } else if (view.isShown() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                composeViews(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Types into a field as the keyboard would. */
    public void type(int id, String text) {
        type(shown(id), text);
    }

    /** Types into a field (or the first field inside a view) as the keyboard would. */
    public void type(View view, String text) {
        if (view instanceof SelnenorOutlinedInputLayout) {
            ((SelnenorOutlinedInputLayout) view).setText(text);
        } else {
            EditText edit = view instanceof EditText ? (EditText) view : firstEdit(view);
            assertNotNull("no field in " + name(view.getId()), edit);
            edit.requestFocus();
            edit.setText(text);
            edit.setSelection(edit.getText().length());
        }
        settle();
    }

    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText edit = firstEdit(group.getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    public String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    /** All text the screen in front (and its dialog) shows, one line each. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        collect(current().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** All text a view (a page, a list row) shows, one line each. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** Waits until the screen in front shows the text somewhere. */
    public void awaitText(String text) {
        waitFor("text \"" + text + "\"", () -> screenText().contains(text));
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : composeNodes(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                out.append(composeText(node)).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * A list laid out at the screen's width and a tall height: the placeholder layouts give lists in pagers and scroll
     * views no height, so they lay out no rows. Its rows are views of the screen until the next
     * layout pass, so read or tap them right after this.
     */
    public RecyclerView list(RecyclerView list) {
        View root = current().getWindow().getDecorView();
        // At most a tall height, laid out at that height: rows whose placeholder layout fills its
        // parent's height keep their content's height.
        int height = 100_000;
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(root.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), height);
        return list;
    }

    /** The text of a list's rows (see list), one line each. */
    public String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        collect(list(list), out);
        return out.toString();
    }

    /** Taps a view in the row of a list (see list) that shows the text. */
    public void clickInRow(RecyclerView list, String text, int id) {
        list(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                click(list.getChildAt(i).findViewById(id));
                return;
            }
        }
        fail("no row shows \"" + text + "\"");
    }

    /** Waits until a list's rows show the text. */
    public void awaitRow(RecyclerView list, String text) {
        waitFor("a row \"" + text + "\"", () -> rows(list).contains(text));
    }

    /** Taps the view of a list's rows (see list) whose text is the given text. */
    public void clickRow(RecyclerView list, String text) {
        View view = withText(list(list), text);
        assertNotNull("no row shows \"" + text + "\"", view);
        click(clickable(view));
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder out = new StringBuilder();
        collectAll(toast.getView(), out);
        return out.toString().trim();
    }

    /** How many of the toasts shown in this run read the text. */
    public int toasts(String text) {
        int count = 0;
        for (Toast toast : shadowOf(app).getShownToasts()) {
            StringBuilder out = new StringBuilder();
            if (toast.getView() != null) {
                collectAll(toast.getView(), out);
            }
            if (out.toString().contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** Waits until a toast with the text shows. */
    public void awaitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> {
            String shown = toast();
            return shown != null && shown.contains(text);
        });
    }

    private static void collectAll(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectAll(group.getChildAt(i), out);
            }
        }
    }

    /** The fragment of the screen in front with the given class, if it is added. */
    public <T extends Fragment> T fragment(Class<T> type) {
        Activity activity = current();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The dialog fragment in front, if one is added. */
    public DialogFragment dialogFragment() {
        return fragment(DialogFragment.class);
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    // ----- the account -----

    /**
     * Registers through the screens: the account guide's create button, e-mail and password, the
     * code from the mail; the welcome screen shows, and closing it leads to the main tabs.
     */
    public void register(String email, String password) {
        registerToWelcome(email, password);
        click(R.id.btnHeadClose);
        await(MainTabActivity.class);
    }

    /** Registers through the screens up to the welcome screen that follows. */
    public RegisterWelcomeActivity registerToWelcome(String email, String password) {
        await(AccountGuideActivity.class);
        click(R.id.createAccountBtn);
        await(LoginActivity.class);
        type(R.id.email_input_new, email);
        type(R.id.password_input, password);
        click(R.id.btn_login_register);
        enterMailedCode(email);
        return await(RegisterWelcomeActivity.class);
    }

    /** Logs in through the screens from the account guide (or the login screen in front). */
    public void login(String email, String password) {
        sendLogin(email, password);
        enterMailedCode(email);
        await(MainTabActivity.class);
    }

    /**
     * On the login screen (opened from the account guide if that shows): the e-mail, the step to
     * the password, the password, sent.
     */
    public void sendLogin(String email, String password) {
        if (!(current() instanceof LoginActivity)) {
            await(AccountGuideActivity.class);
            click(R.id.loginBtn);
        }
        await(LoginActivity.class);
        type(R.id.email_input_new, email);
        if (!find(R.id.password_input).isShown()) {
            click(R.id.btn_login_register);
        }
        type(R.id.password_input, password);
        click(R.id.btn_login_register);
    }

    /** Waits for the code dialog, reads the newest code mailed to the address and types it. */
    public void enterMailedCode(String email) {
        waitFor("the code dialog", () -> dialog() instanceof VerifyCodeDialog2);
        String code = exchange.lastCode(email);
        assertNotNull("no mail to " + email, code);
        VerifyCodeInputLayout input = view(R.id.verify_code_layout);
        input.inputEditText.setText(code);
        settle();
    }

    /** Opens a main tab by tapping its button in the bottom bar (0 home ... 4 wallet). */
    public MainTabActivity tab(int index) {
        MainTabActivity main = await(MainTabActivity.class);
        TabButtonContainer buttons = main.findViewById(R.id.tab_bottom_container);
        click(buttons.buttons.get(index));
        return main;
    }

    public static Uri uri(String text) {
        return Uri.parse(text);
    }
}
