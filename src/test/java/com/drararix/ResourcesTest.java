/*
 * Robolectric tests that load the app's built resources: one walks every nested class of R by
 * reflection and checks that each field's id resolves back to the package:type/name it came from,
 * the other checks the app label, dev server port, images, a raw font and the manifest theme's
 * primary color.
 */
package com.drararix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdNamesTheResourceOfItsTypeAndName() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Resource names with dots appear in R field names with underscores, so for styles the dot
        // is restored before comparing.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.drararix:" + type.getSimpleName() + "/" + name,
            app.getResources().getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void appStartsFromItsManifestAndReadsUnderItsTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("drararix", app.getString(R.string.app_name));
    assertEquals(app.getString(R.string.app_name),
        app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
    assertNotNull(app.getDrawable(R.drawable.splashscreen));
    assertNotNull(app.getDrawable(R.mipmap.ic_launcher));
    // Opening and closing the stream only proves the raw font resolves.
    app.getResources().openRawResource(R.raw.assets_fonts_spacemonoregular).close();
    // Applying the manifest's theme first lets obtainStyledAttributes resolve colorPrimary through
    // it; an unresolved attribute yields the default 0 and fails the check.
    app.setTheme(app.getApplicationInfo().theme);
    TypedArray theme = app.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(app.getColor(R.color.colorPrimary), theme.getColor(0, 0));
    assertEquals(0xff023c69, app.getColor(R.color.colorPrimary));
  }
}
