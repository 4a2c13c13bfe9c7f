/*
 * Answers the Cordova action "isChromeOS" with a boolean. It first matches the device name against
 * a pattern, then falls back to asking the package manager for the PC system feature. Any other
 * action returns false.
 */
package com.telvatra.branchanywere.chromeOSDetection;

import android.content.pm.PackageManager;
import android.os.Build;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reports to JavaScript whether the app is running on Chrome OS.
 */
public class ChromeOSDetection extends CordovaPlugin {

  /**
   * String.matches needs the whole name to match, so "abc_cheets" or "cheets_abc" pass, but a bare
   * "cheets" does not.
   */
  private static final String ARC_DEVICE_PATTERN = ".+_cheets|cheets_.+";

  @Override
  public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
      if (action.equals("isChromeOS")) {
          boolean isChromeOS = false;
          try
          {
            if (Build.DEVICE != null) {
              isChromeOS = Build.DEVICE.matches(ARC_DEVICE_PATTERN);
            }
            // The feature check runs only when the name test failed.
            if (!isChromeOS) {
              isChromeOS = cordova.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PC);
            }
          }
          catch (Exception e) {
            // Detection failures are reported as "not Chrome OS"
          }
          // Send the result to the callbackContext
          PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, isChromeOS);
          // Sent with OK status even if detection threw; then the answer is false.
          callbackContext.sendPluginResult(pluginResult);
          return true;
      } else {
          // Returning false tells Cordova that this plugin does not handle the action.
          return false;
      }
  }
}
