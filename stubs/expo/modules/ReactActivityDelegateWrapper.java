// Stand-in for Expo's ReactActivityDelegateWrapper: it passes the activity's calls on to the
// delegate that it wraps.
package expo.modules;

import android.os.Bundle;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
  private final ReactActivityDelegate delegate;

  public ReactActivityDelegateWrapper(ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
    super(activity, null);
    this.delegate = delegate;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    delegate.onCreate(savedInstanceState);
  }
}
