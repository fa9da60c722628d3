// Stand-in for Expo's SplashScreenManager: here the splash screen is the window of the activity's
// splash theme, so registering it has nothing more to do.
package expo.modules.splashscreen;

import android.app.Activity;

public final class SplashScreenManager {
  private SplashScreenManager() {}

  public static void registerOnActivity(Activity activity) {}
}
