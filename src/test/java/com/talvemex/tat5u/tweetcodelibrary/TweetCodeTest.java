/*
 * Checks the intent each share call starts against receivers registered through
 * TweetCodeExample.start. Each receiver is given as package/activity, which is also the form
 * ComponentName.flattenToString returns. Each test pops the started intents from the Activity's
 * shadow in call order.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetCodeTest {

    private static final String TWITTER = "com.twitter.android/com.twitter.Composer";
    private static final String FACEBOOK = "com.facebook.katana/com.facebook.Share";

    @Test
    public void tweetShareStartsFirstTwitterActivityWithTextAndImage() {
        // An unrelated app comes first and a second Twitter activity comes last, so the test
        // expects the first Twitter match, Composer, and nothing else.
        Activity activity = TweetCodeExample.start("a/a.Share," + TWITTER + ",com.twitter.android/com.twitter.Dm");
        TweetCode.TweetShare("hi", "/shot.png");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TWITTER, sent.getComponent().flattenToString());
        assertEquals("hi", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("file:///shot.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void facebookShareStartsFacebookWithImage() {
        // Twitter is registered ahead of Facebook, so the Facebook share has to pass over it.
        Activity activity = TweetCodeExample.start(TWITTER + "," + FACEBOOK);
        TweetCode.FacebookShare("/shot.png");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FACEBOOK, sent.getComponent().flattenToString());
        assertEquals("file:///shot.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void missingAppOpensStorePage() {
        // Neither target package is installed, so each call is expected to start a market details
        // page; each getNextStartedActivity pops one intent, pairing each assert with the call
        // just before it.
        Activity activity = TweetCodeExample.start("a/a.Share");
        TweetCode.TweetShare("hi", "/shot.png");
        assertEquals("market://details?id=com.twitter.android", shadowOf(activity).getNextStartedActivity().getDataString());
        TweetCode.FacebookShare("/shot.png");
        assertEquals("market://details?id=com.facebook.katana", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
