package com.obnevik.muslim.compassapp21;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import stubserver.RingtoneEndpoints;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The run command: starts the app under Robolectric as Android does and walks it step by step.
 *
 *   mvn -q test -Dtest=AppRunner -Drun.steps="tap:Settings;wait:2000"
 *
 * -Drun.activity=  activity class to start (default: the manifest's launcher activity)
 * -Drun.extras=    extras for that intent: key=value,key=int:5,key=bool:true,key=new:CLASS (a
 *                  Serializable built by its constructor, with null or 0 for each argument)
 * -Drun.steps=     ';'-separated: tap:id/NAME, tap:TEXT, longtap:id/NAME or TEXT, type:id/NAME=TEXT,
 *                  wait:MILLIS, back, result:URI (answers the picker or other screen outside the
 *                  app that the current activity started for a result with OK and the URI;
 *                  result:OK answers OK with no data, result:CANCELED answers CANCELED),
 *                  run:CLASS (runs a Runnable test class mid-run, e.g. an incoming call),
 *                  alarm (fires the next scheduled alarm now and prints the notifications),
 *                  notification (opens the newest notification's content intent), notification:TEXT
 *                  (taps the button with that text in the newest notification's own layout),
 *                  location:LAT,LNG (grants the location permission and sets the device's last fix),
 *                  broadcast:ACTION (sends that broadcast to the app, as an alarm or the system would),
 *                  swipe:TARGET (a finger swipes it to the left), drag:TARGET>TARGET (a finger presses the
 *                  first and moves onto the second); a TARGET is id/NAME or TEXT, as for tap
 * -Drun.out=       folder for the screenshots (default target/run; its PNGs are removed first)
 * -Drun.init=      a Runnable test class run before the start, for app-start setup that the
 *                  manifest's Application does not do yet
 * The stub server (stubs/stubserver) is started first and the app's server setting points at it.
 * Sound files play in Robolectric's MediaPlayer for as long as their MP3 frames last, and
 * MediaStore is FakeMediaStore. A tap on a text inside a list (a popup menu) clicks its item.
 * Work that the app enqueues for a JobIntentService is run, as the system would run it.
 * An alarm or notification intent that names its receiver reaches that receiver only, as on a device.
 * An activity that another covers is paused and stopped, and resumed (restarted) when the one on
 * top finishes; a finished activity is destroyed.
 * After the start and after each step it prints the texts on screen and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppRunner.WorkKeepingJobScheduler.class)
public class AppRunner {

    /** Robolectric's JobScheduler, which drops the intents enqueued with a job: this one keeps them. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Map<Integer, List<Intent>> work = new HashMap<>();

        @Implementation(minSdk = 26)
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.computeIfAbsent(job.getId(), id -> new ArrayList<>()).add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Activities that another covers: paused and stopped until the one on top finishes. */
    private final List<ActivityController<? extends Activity>> covered = new ArrayList<>();
    private File out;
    private int shot;
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("run.out", "target/run"));
        out.mkdirs();
        for (File old : out.listFiles((dir, name) -> name.endsWith(".png"))) old.delete();
        stubserver.StubServer.useFrom(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(soundMillis(source), 0));
        String init = System.getProperty("run.init", "");
        if (!init.isEmpty()) ((Runnable) Class.forName(init).getDeclaredConstructor().newInstance()).run();
        Intent intent = launchIntent();
        String extras = System.getProperty("run.extras", "");
        for (String pair : extras.split(",")) {
            if (pair.isEmpty()) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else if (value.startsWith("new:")) intent.putExtra(key, (Serializable) build(value.substring(4)));
            else intent.putExtra(key, value);
        }
        start(intent);
        report("start");
        for (String step : System.getProperty("run.steps", "").split(";")) {
            if (step.isBlank()) continue;
            step(step.trim());
            report(step.trim());
        }
    }

    private static int soundMillis(DataSource dataSource) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String source = (String) field.get(dataSource);
            System.out.println("== sound: " + source);
            File file = new File(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
            byte[] bytes = source.startsWith("http") ? new java.net.URL(source).openStream().readAllBytes() : java.nio.file.Files.readAllBytes(file.toPath());
            return (int) (RingtoneEndpoints.mp3Seconds(bytes) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    private static Object build(String name) throws Exception {
        Constructor<?> constructor = Class.forName(name).getDeclaredConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = constructor.getParameterTypes()[i];
            if (type == boolean.class) args[i] = false;
            else if (type.isPrimitive()) args[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
        }
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    private Intent launchIntent() throws Exception {
        String name = System.getProperty("run.activity", "");
        if (!name.isEmpty()) {
            return new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null) throw new IllegalStateException("The manifest names no launcher activity: give -Drun.activity");
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== starting " + cls.getName());
        ActivityController<? extends Activity> below = null;
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isDestroyed() && !covered.contains(c)) below = c;
        }
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        if (below != null) covered.add(below.stop());
        settle();
    }

    /**
     * As on a device: a finished activity is stopped and destroyed, and the one it uncovers is
     * resumed. Answers whether one was resumed.
     */
    private boolean uncover() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : started) {
            Activity activity = c.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                if (!covered.remove(c)) c.pause().stop();
                c.destroy();
            } else if (!activity.isDestroyed()) {
                top = c;
            }
        }
        if (top == null || !covered.remove(top)) return false;
        top.restart().resume().topActivityResumed(true);
        return true;
    }

    /**
     * Lets the main looper run what is due, then starts each activity that the current one asked for
     * (covering it) and resumes the one that a finished activity uncovers.
     */
    private void settle() throws Exception {
        ShadowLooper.idleMainLooper();
        runEnqueuedWork();
        for (int i = 0; i < 10; i++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            ComponentName component = next.getComponent();
            if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("== intent outside the app: " + next);
                continue;
            }
            start(next);
        }
        if (uncover()) settle();
    }

    /** Runs the work enqueued for JobIntentServices on a worker thread, as JobScheduler would. */
    private void runEnqueuedWork() throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> cls = Class.forName(job.getService().getClassName());
            if (!JobIntentService.class.isAssignableFrom(cls)) continue;
            scheduler.cancel(job.getId());
            System.out.println("== running work of " + cls.getName());
            @SuppressWarnings("unchecked")
            JobIntentService service = Robolectric.buildService((Class<JobIntentService>) cls).create().get();
            Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class); // the override, also an inherited one
            work.setAccessible(true);
            List<Intent> intents = WorkKeepingJobScheduler.work.remove(job.getId());
            Thread worker = new Thread(() -> {
                try {
                    for (Intent intent : intents == null ? List.of(new Intent()) : intents) work.invoke(service, intent);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            worker.start();
            worker.join();
        }
    }

    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return started.get(started.size() - 1).get();
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog of a covered activity is hidden under the one on top.
        if (dialog != null && dialog.isShowing() && !covered(dialog.getContext())) return dialog.getWindow().getDecorView();
        View popup = popup();
        if (popup != null) return popup;
        return current().getWindow().getDecorView();
    }

    private boolean covered(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        for (ActivityController<? extends Activity> c : covered) if (c.get() == context) return true;
        return false;
    }

    /** The newest window when it is a popup (a menu, a dropdown) over the current activity, else null. */
    @SuppressWarnings("unchecked")
    private View popup() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> roots = (List<View>) field.get(global);
            View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
            boolean isPopup = top != null && top.isAttachedToWindow() && top.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) top.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            return isPopup ? top : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void step(String step) throws Exception {
        System.out.println("== step " + step);
        if (step.startsWith("wait:")) {
            // The clock runs, and so does real time, for work on other threads (server, downloads).
            // A frame is asked for, as a device draws frames while time passes (pre-draw listeners run).
            screen().requestLayout();
            for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 50) {
                ShadowLooper.idleMainLooper(Math.min(left, 50), java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(Math.min(left, 50));
            }
            SystemClock.sleep(0);
        } else if (step.startsWith("swipe:")) {
            View view = find(step.substring(6));
            if (view == null) throw new IllegalArgumentException("No view on screen for " + step);
            int[] at = center(view);
            gesture(at[0], at[1], at[0] - view.getRootView().getWidth() * 0.8f, at[1]);
        } else if (step.startsWith("drag:")) {
            View from = find(step.substring(5, step.indexOf('>')));
            View to = find(step.substring(step.indexOf('>') + 1));
            if (from == null || to == null) throw new IllegalArgumentException("No view on screen for " + step);
            int[] a = center(from);
            int[] b = center(to);
            gesture(a[0], a[1], a[0], b[1] + (b[1] > a[1] ? to.getHeight() / 2f : -to.getHeight() / 2f));
        } else if (step.startsWith("broadcast:")) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(step.substring(10)).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        } else if (step.startsWith("location:")) {
            String[] latLng = step.substring(9).split(",");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLng[0]));
            location.setLongitude(Double.parseDouble(latLng[1]));
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Shadows.shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        } else if (step.equals("back")) {
            current().onBackPressed();
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) throw new IllegalArgumentException("No view on screen for " + step);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    view = null;
                    break;
                }
                view = (View) view.getParent();
            }
            // A disabled view takes no tap, as on a device.
            if (view != null && !view.isEnabled()) System.out.println("== not enabled: the tap does nothing");
            else if (view != null) view.performClick();
        } else if (step.startsWith("longtap:")) {
            View view = find(step.substring(8));
            while (view != null && !view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view == null) throw new IllegalArgumentException("No view on screen for " + step);
            view.performLongClick();
        } else if (step.startsWith("result:")) {
            Activity activity = current();
            ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) throw new IllegalArgumentException("Nothing waits for a result: " + step);
            String answer = step.substring(7);
            boolean plain = answer.equals("OK") || answer.equals("CANCELED");
            Shadows.shadowOf(activity).receiveResult(request.intent, answer.equals("CANCELED") ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    plain ? null : new Intent().setData(Uri.parse(answer)));
        } else if (step.equals("alarm")) {
            ShadowAlarmManager alarms = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            if (alarm == null) throw new IllegalArgumentException("No alarm is scheduled");
            System.out.println("== alarm set for " + new java.util.Date(alarm.getTriggerAtMs()) + ": " + alarm.operation);
            toNamedReceiverOnly(alarm.operation, () -> { alarms.fireAlarm(alarm); return null; });
            ShadowLooper.idleMainLooper();
            for (Notification n : Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
                System.out.println("  notification: \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        } else if (step.startsWith("notification")) {
            List<Notification> posted = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
            if (posted.isEmpty()) throw new IllegalArgumentException("No notification is posted");
            Notification newest = posted.get(posted.size() - 1);
            if (step.startsWith("notification:")) {
                // A button of the notification's own layout: the layout is built as the shade shows it.
                Context app = RuntimeEnvironment.getApplication();
                View shown = newest.contentView.apply(app, new android.widget.FrameLayout(app));
                View button = findText(shown, step.substring(13));
                if (button == null) throw new IllegalArgumentException("No button in the notification for " + step);
                while (!button.hasOnClickListeners() && button.getParent() instanceof View) button = (View) button.getParent();
                button.performClick();
            } else {
                toNamedReceiverOnly(newest.contentIntent, () -> { newest.contentIntent.send(); return null; });
            }
        } else if (step.startsWith("type:")) {
            String target = step.substring(5, step.indexOf('='));
            View view = find(target);
            if (!(view instanceof EditText)) throw new IllegalArgumentException("No text field for " + step);
            ((EditText) view).setText(step.substring(step.indexOf('=') + 1));
        } else if (step.startsWith("run:")) {
            ((Runnable) Class.forName(step.substring(4)).getDeclaredConstructor().newInstance()).run();
        } else {
            throw new IllegalArgumentException("Unknown step " + step);
        }
        settle();
    }

    /**
     * On a device a broadcast that names its receiver reaches that receiver only; Robolectric hands
     * it to every registered receiver whose filter has the action. While it is sent, the other
     * receivers' filters match nothing.
     */
    private static void toNamedReceiverOnly(PendingIntent pending, java.util.concurrent.Callable<?> send) throws Exception {
        Intent intent = pending == null || !Shadows.shadowOf(pending).isBroadcast() ? null : Shadows.shadowOf(pending).getSavedIntent();
        Map<ShadowApplication.Wrapper, IntentFilter> others = new HashMap<>();
        if (intent != null && intent.getComponent() != null) {
            for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (!wrapper.broadcastReceiver.getClass().getName().equals(intent.getComponent().getClassName())) {
                    others.put(wrapper, wrapper.intentFilter);
                    wrapper.intentFilter = new IntentFilter();
                }
            }
        }
        try {
            send.call();
        } finally {
            for (Map.Entry<ShadowApplication.Wrapper, IntentFilter> other : others.entrySet()) other.getKey().intentFilter = other.getValue();
        }
    }

    private static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** A finger goes down at the first point, moves to the second in 20 steps of 16 ms, and lifts. */
    private void gesture(float x0, float y0, float x1, float y1) {
        View root = screen();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 20; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
        }
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private View find(String target) {
        View root = screen();
        if (target.startsWith("id/")) {
            int id = root.getResources().getIdentifier(target.substring(3), "id", root.getContext().getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        View found = findText(root, target);
        // A text with no clickable view around it (a title that repeats an entry's text): the
        // clickable view that holds the same text is meant.
        View tappable = found == null || clickableAround(found, root) ? null : findTappableText(root, target);
        return tappable != null ? tappable : found;
    }

    private static boolean clickableAround(View view, View root) {
        for (View v = view; v != null && v != root; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return true;
        }
        return false;
    }

    /** The deepest clickable view that holds the text. */
    private View findTappableText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTappableText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.isClickable() && findText(view, text) != null ? view : null;
    }

    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void report(String label) throws Exception {
        View root = screen();
        System.out.println("== screen after '" + label + "': " + current().getClass().getName());
        printTexts(root, "  ");
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        lastToast = toast;
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(out, String.format("%02d-%s.png", shot++, label.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot " + file.getPath());
    }

    private void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + "\"" + text + "\"" + idName(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) return "";
        try {
            return " (id/" + view.getResources().getResourceEntryName(view.getId()) + ")";
        } catch (Exception e) {
            return "";
        }
    }
}
