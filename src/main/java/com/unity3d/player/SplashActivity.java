package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash scene without a native ad. Like NativeSplashActivity's SwitchScene, it records itself and
 * opens the game at once.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.activities.add(this);
        Util.print("开屏转游戏场景");
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }
}
