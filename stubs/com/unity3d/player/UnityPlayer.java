// Stand-in for Unity's player class: only the field the plug-in reads, the game's Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
