/*
 * Robolectric tests that check that the app's generated resource table, build metadata and
 * manifest launcher entry agree with one another. Each test reads the application that Robolectric
 * builds from the merged manifest and resources. The resource test walks every entry in R, and the
 * launch test starts the real launcher activity and inspects its window.
 */
package com.Ralnovio.Space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new instance for each test, so each test reads the application of its own
     * Robolectric run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyResourceInRResolvesByItsIdAndLoads() throws Exception {
        Resources res = app.getResources();
        // Each nested class of R is one resource type, and its fields are static ints, so
        // getInt(null) reads the id.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // The id must map back to its own entry: R.string.app_name should give
                // "string/app_name".
                assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                // Types not listed here, such as id, get only the name check above.
                switch (type.getSimpleName()) {
                    case "string": assertFalse(name, res.getString(id).isEmpty()); break;
                    // There is no assertion here, so this passes unless the lookup throws.
                    case "color": res.getColor(id, null); break;
                    case "layout": assertNotNull(name, LayoutInflater.from(app).inflate(id, null)); break;
                    case "anim": assertNotNull(name, AnimationUtils.loadAnimation(app, id)); break;
                    case "drawable": case "mipmap": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                }
            }
        }
    }

    @Test
    public void installedPackageMatchesBuildConfig() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        // The int VERSION_CODE widens to long, so assertEquals(long, long) is the overload used.
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void launcherIntentOpensTheGameWindow() throws Exception {
        PackageManager pm = app.getPackageManager();
        // A null intent makes the next line throw, so the test errors rather than failing an
        // assertion.
        Intent launch = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its onCreate has
        // already built the view.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        View view = activity.findViewById(R.id.unitySurfaceView);
        assertTrue(view instanceof SurfaceView);
        assertEquals(app.getString(R.string.game_view_content_description), view.getContentDescription().toString());
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        // This reads the theme declared for the activity in the manifest, not the theme the
        // activity uses while running.
        assertEquals(R.style.UnityThemeSelector, pm.getActivityInfo(activity.getComponentName(), 0).getThemeResource());
    }
}
