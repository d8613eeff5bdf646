package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Unity game activity. Earlier screens add themselves to activities before they open it, and
 * ExitGame finishes them all.
 */
public class MainActivity extends UnityPlayerActivity {
    public static List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //广告
        AdsManager.getInstance().Init(this);
        //统计
        UMeng.UmengInit(this);
        AdjustFunc.AdjustInit(this);
    }

    /**
     * 关闭游戏前的所有页面
     */
    public static void ExitGame() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
