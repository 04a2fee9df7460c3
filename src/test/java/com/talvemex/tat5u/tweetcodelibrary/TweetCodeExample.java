/*
 * Runs one share call of the plug-in as a JUnit test under Robolectric and prints the intent that
 * call starts. System properties choose the call and its arguments. start builds a plain Activity
 * and stores it in UnityPlayer.currentActivity. It then registers each given package/activity pair
 * as a receiver of ACTION_SEND with type image/png. run then pops the started intent from the
 * Activity's shadow.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

/** Unity's part: shares as -Dshare, -Dtext, -Dimage and -Dapps say (README). */
@RunWith(RobolectricTestRunner.class)
public class TweetCodeExample {

    /** The game's Activity, on a device whose share receivers are apps: package/activity,... */
    static Activity start(String apps) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        for (String app : apps.split(",")) {
            // With the default empty property, split gives one empty entry, so nothing is
            // registered; trailing commas are skipped the same way.
            if (app.isEmpty()) continue;
            // names[0] is the package and names[1] the activity class; an entry without a slash
            // makes names[1] throw ArrayIndexOutOfBoundsException.
            String[] names = app.split("/");
            // Receivers match only this exact action and MIME type, in the order they are listed;
            // the whole entry serves as the label.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"),
                    ShadowResolveInfo.newResolveInfo(app, names[0], names[1]));
        }
        return activity;
    }

    @Test
    public void run() {
        Activity activity = start(System.getProperty("apps", ""));
        // Any other value, including an unset property, takes the Twitter path, and text or image
        // may then be null.
        if ("facebook".equals(System.getProperty("share"))) {
            TweetCode.FacebookShare(System.getProperty("image"));
        } else {
            TweetCode.TweetShare(System.getProperty("text"), System.getProperty("image"));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("action " + started.getAction() + ", component " + started.getComponent()
                + ", data " + started.getDataString() + ", extras " + started.getExtras());
    }
}
