package jungle.bugionervoso.swot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemDao;
import app.data.model.Item;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import jungle.bugionervoso.swot.Database.SwotDatabase;
import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs each test on a new database and lets the looper, the AsyncTasks and Room's background
 * work go on while a test waits for what the screen should show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    @After
    public void resetSingletons() throws Exception {
        idle();
        if (SwotDatabase.db != null) {
            SwotDatabase.db.close();
            SwotDatabase.db = null;
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps the storage roots of the first test that used it
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The Downloads folder, on one external storage as on a device: Robolectric gives the public
     * folders another root than the one FileProvider serves.
     */
    public static File downloadsFolder() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Marks the first-run example and tutorial as done, as after the app's first start. */
    public static void skipFirstRun() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FirstOpenApplicationMainListSwot", false).commit();
    }

    public static ItemDao dao() {
        return SwotDatabase.getINSTANCE(RuntimeEnvironment.getApplication()).dao();
    }

    /** Runs a query off the main thread, as Room requires, and returns its result. */
    public static <T> T background(Callable<T> work) throws Exception {
        return BACKGROUND.submit(work).get();
    }

    /** Stores a table through the app's DAO and returns its new id. */
    public static int storeTable(String title, int priority) throws Exception {
        background(() -> {
            dao().saveItem(new Item(title, priority));
            return null;
        });
        return Integer.parseInt(row("SELECT id FROM names_swot_tables WHERE title = ?", title));
    }

    /** The columns of a query's first row joined by spaces, read off the main thread. */
    public static String row(String sql, Object... args) throws Exception {
        return background(() -> {
            try (Cursor cursor = SwotDatabase.getINSTANCE(RuntimeEnvironment.getApplication()).query(sql, args)) {
                cursor.moveToFirst();
                StringBuilder columns = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    columns.append(i == 0 ? "" : " ").append(cursor.getString(i));
                }
                return columns.toString();
            }
        });
    }

    /** Starts the main screen and waits until its list shows this many rows. */
    public static MatrixListMainSwot startMain(int rows) {
        MatrixListMainSwot main = Robolectric.buildActivity(MatrixListMainSwot.class).setup().get();
        waitFor(rows + " rows", () -> main.matrixAdapter.getItemCount() == rows && main.recyclerView.getChildCount() == rows);
        return main;
    }

    /** Runs the form that an activity started, fills it in, saves and returns its result. */
    public static Intent saveForm(Intent started, String title, float stars) {
        CreateSwotTableActivity form = Robolectric.buildActivity(CreateSwotTableActivity.class, started).setup().get();
        form.titleText.setText(title);
        form.priorityBar.setRating(stars);
        shadowOf(form).clickMenuItem(R.id.create_save_menu_swot);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return shadowOf(form).getResultIntent();
    }

    /** The text of the snackbar last shown in root, a CoordinatorLayout, or null. */
    public static String snackbarText(View root) {
        TextView text = lastChild(root).findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    public static void clickSnackbarAction(View root) {
        lastChild(root).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    private static View lastChild(View root) {
        ViewGroup group = (ViewGroup) root;
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** Swipes a row away through the ItemTouchHelper callback that the screen attached to its list. */
    public static void swipe(RecyclerView list, int position) throws Exception {
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
