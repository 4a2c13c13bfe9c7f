/*
 * Robolectric tests for the ChromeOSDetection Cordova plugin, run through a helper that can first
 * initialize the plugin with a Cordova interface over a Robolectric activity and that records each
 * result message in order. Assertions check execute's return value and the message sequence.
 */
package com.telvatra.branchanywere.chromeOSDetection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ChromeOSDetectionTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).get();
  /**
   * Collects messages across every execute call in one test, so assertions compare the whole
   * sequence.
   */
  private final List<String> sent = new ArrayList<>();

  private boolean execute(String action, boolean handCordova) throws Exception {
    ChromeOSDetection plugin = new ChromeOSDetection();
    if (handCordova) {
      plugin.privateInitialize("ChromeOSDetection", new CordovaInterfaceImpl(activity), null, null);
    }
    // Overrides sendPluginResult so results are recorded here rather than sent to a web view.
    return plugin.execute(action, new JSONArray(), new CallbackContext("1", null) {
      @Override
      public void sendPluginResult(PluginResult result) {
        sent.add(result.getMessage());
      }
    });
  }

  @Test
  public void isChromeOSByDeviceNameThenPcFeature() throws Exception {
    ShadowBuild.setDevice("eve_cheets");
    assertTrue(execute("isChromeOS", true));
    ShadowBuild.setDevice("cheets");
    assertTrue(execute("isChromeOS", false));
    // The device name stays cheets and the plugin is initialized again, and with the PC feature
    // reported the sent result becomes true.
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PC, true);
    assertTrue(execute("isChromeOS", true));
    assertEquals(List.of("true", "false", "true"), sent);
  }

  @Test
  public void unknownActionSendsNothing() throws Exception {
    assertFalse(execute("other", true));
    assertTrue(sent.isEmpty());
  }
}
