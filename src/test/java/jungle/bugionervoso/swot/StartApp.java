package jungle.bugionervoso.swot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.data.model.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not one of the tests):
 * mvn -q test -Dtest=StartApp
 * starts the launcher screen, lets its list load and prints what it shows, then draws it into
 * target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MatrixListMainSwot main = Robolectric.buildActivity(MatrixListMainSwot.class).setup().get();
        waitFor("the list", () -> main.matrixAdapter.getItemCount() > 0);

        System.out.println("== " + main.toolbar.getTitle() + " | " + main.toolbar.getSubtitle());
        System.out.println("   table: strengths weaknesses opportunities threats");
        for (Item table : main.matrixAdapter.swotList) {
            System.out.println("   " + table.title + ": " + table.strengthSum + " " + table.weaknessSum + " "
                    + table.opportunitySum + " " + table.threatSum);
        }
        if (main.showcaseView != null && main.showcaseView.isShowing()) {
            System.out.println("   hint shown: " + main.getString(R.string.how_to_delete));
        }

        // lets the hint fade in before the picture is taken
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File(System.getProperty("user.dir"), "target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png);
    }
}
