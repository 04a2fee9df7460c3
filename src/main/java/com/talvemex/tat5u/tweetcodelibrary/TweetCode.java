/*
 * Hands an image, plus text for Twitter, to an installed sharing app by launching an ACTION_SEND
 * intent from Unity's current activity. Each method asks the package manager which activities
 * accept image/png sends and pins the intent to the first one whose class name contains the app's
 * prefix. If none matches, it opens the app's store listing instead. Both methods need
 * UnityPlayer.currentActivity to be set.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.List;

public class TweetCode {

	/**
	 *  Twitterによる画像付きテキストのツイート
	 *
	 * @param tweetText ツイートするテキスト
	 * @param tweetImagePath 添付する画像のパス
	 */
	public static void TweetShare(String tweetText, String tweetImagePath){

		// Matched against the activity class name, not the package name, so any resolver whose
		// class name contains this text qualifies.
		final String PACKAGE_TWITTER = "com.twitter";

        boolean isAppInstall=false;

        Intent shareIntent= new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/png");

        // Queried while the intent is still implicit; MATCH_DEFAULT_ONLY keeps only activities
        // that startActivity could resolve for it.
        List<ResolveInfo> shareList=UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(shareIntent,PackageManager.MATCH_DEFAULT_ONLY);


        // The first match wins; later matching entries are ignored.
        for (int lp=0;lp<shareList.size();lp++) {
            if (shareList.get(lp).activityInfo.name.contains(PACKAGE_TWITTER)){

                // Naming the component makes the intent explicit, so no chooser is shown.
                shareIntent.setClassName(shareList.get(lp).activityInfo.packageName,shareList.get(lp).activityInfo.name);
                isAppInstall=true;
                break;
            }
        }


        if (isAppInstall){

            shareIntent.putExtra(Intent.EXTRA_TEXT, tweetText);


            // The path is wrapped as a file URI without checking that the file exists.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tweetImagePath)));


            UnityPlayer.currentActivity.startActivity(shareIntent);

        }else {

            //Twitterがインストールされていない場合

            Uri downLoadUri = Uri.parse("market://details?id=com.twitter.android");
            // If nothing handles market URIs, startActivity throws ActivityNotFoundException.
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW,downLoadUri);

            UnityPlayer.currentActivity.startActivity(downloadIntent);

        }
    }

	/**
	 *  Facebookによる画像の共有

	 * @param tweetImagePath 共有する画像のパス
	 */
	public static void FacebookShare(String tweetImagePath){

		final String PACKAGE_FACEBOOK = "com.facebook";

        boolean isAppInstall=false;

        Intent shareIntent= new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/png");

        List<ResolveInfo> shareList=UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(shareIntent,PackageManager.MATCH_DEFAULT_ONLY);


        for (int lp=0;lp<shareList.size();lp++) {
            // Same first-match search as in TweetShare, with the Facebook prefix.
            if (shareList.get(lp).activityInfo.name.contains(PACKAGE_FACEBOOK)){

                shareIntent.setClassName(shareList.get(lp).activityInfo.packageName,shareList.get(lp).activityInfo.name);
                isAppInstall=true;
                break;
            }
        }


        if (isAppInstall){

            // Only the image stream is attached; no text extra is sent.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(tweetImagePath)));

            UnityPlayer.currentActivity.startActivity(shareIntent);


        }else {

            //Facebookがインストールされていない場合

            Uri downLoadUri = Uri.parse("market://details?id=com.facebook.katana");
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, downLoadUri);

            UnityPlayer.currentActivity.startActivity(downloadIntent);

        }

    }
}
