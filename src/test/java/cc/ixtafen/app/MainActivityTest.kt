/*
 * Starts the app through its launcher intent and checks what it set up: the application class, the
 * splash theme, the wrapped activity delegate and a Fabric root view named main. It then checks
 * how a back press finishes or hides the activity on API 30 and on later levels.
 */
package cc.ixtafen.app

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Starts the manifest's launcher activity, as a tap on the app's icon does. */
fun startApp(): Activity {
  val application = RuntimeEnvironment.getApplication()
  // Reading the launch intent makes the tests follow whichever activity the manifest marks as
  // launcher.
  val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
  @Suppress("UNCHECKED_CAST")
  val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
  return Robolectric.buildActivity(activityClass, launch).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

  @Test
  fun startsTheMainComponentFromTheLauncher() {
    val activity = startApp() as MainActivity
    val theme = activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource
    // The delegate's loadApp sets the root view as the content, so it is the first child of
    // android.R.id.content.
    val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
    println(
      "Started ${activity.componentName.className} in ${activity.application.javaClass.name}, " +
        "theme ${activity.resources.getResourceEntryName(theme)}, component \"${rootView.jsModuleName}\" " +
        "(Fabric: ${rootView.isFabric})",
    )
    assertTrue(activity.application is MainApplication)
    assertEquals(R.style.Theme_App_SplashScreen, theme)
    assertTrue(activity.reactActivityDelegate is ReactActivityDelegateWrapper)
    assertEquals("main", rootView.jsModuleName)
    assertTrue(rootView.isFabric)
  }

  @Test
  fun backFinishesOnApi31AndUp() {
    val activity = startApp()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backMovesTheTaskBackOnApi30AndFinishesWhenItCannot() {
    val taskRoot = startApp()
    val notTaskRoot = startApp()
    // Marking the second activity as not the task root gives the case where its task is not moved
    // back. The test expects that press to finish it.
    shadowOf(notTaskRoot).setIsTaskRoot(false)
    // SDK_INT is set through reflection so the press runs as on API 30. The finally block restores
    // 35 even when an assertion fails.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    try {
      taskRoot.onBackPressed()
      assertTrue(shadowOf(taskRoot).isTaskMovedToBack)
      assertFalse(taskRoot.isFinishing)

      notTaskRoot.onBackPressed()
      assertTrue(notTaskRoot.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
  }
}
