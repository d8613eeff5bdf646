/*
 * Shows one native feed ad as a splash screen, then moves on to MainActivity. onCreate hides the
 * close button. It then either switches at once when Util.native_enable is false, or builds the
 * feed loader. The ad is loaded and rendered, and its shown callback starts a one-second countdown
 * from 5. The timer thread decrements countDownNum and posts to mHandler, which on the main thread
 * reveals the close button at 3 and switches below 0. No ad, a load or render error, or an unknown
 * pattern type also switch straight away.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeSplashActivity extends Activity {
    private FrameLayout videoContainer;
    private ImageView viewLargeImage;
    private TextView closeBtn;//关闭按钮
    private ViewGroup mAdViewContainer;//广告根View
    private ViewGroup mAdContent;//主内容模块
    private Timer timer;//定时器
    private TextView countDown;//倒计时
    private int countDownNum=5;//倒计时
    /**
     * Runs on the main thread and reads countDownNum when handled. Starting from 5, the numbers
     * shown go 4, 3, 2, 1, 0, one second apart. The close button appears with 3, after two
     * seconds, and the tick that makes it -1, in the sixth second, switches scenes instead of
     * drawing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(countDownNum==3){
                //按钮可以点击
                ButtonEnable(true);
            }
            if (countDownNum<0){
                //关闭开屏
                SwitchScene();
            }else{
                //设置倒计时
                countDown.setText(countDownNum+"");
            }
        }
    };
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();//信息流
    private MutableLiveData<MMAdError>
            mAdError = new MutableLiveData<>();//错误码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_ad_splash);

        closeBtn=this.findViewById(R.id.closeBtn);
        countDown=this.findViewById(R.id.countDown);
        viewLargeImage=this.findViewById(R.id.view_large_image);//大图
        videoContainer=this.findViewById(R.id.view_video_container);//视频
        mAdViewContainer=this.findViewById(R.id.view_ad_container);//根容器
        mAdContent=this.findViewById(R.id.view_ad_view);//主内容容器
        // Daemon timer, so its thread does not keep the process alive; it is cancelled in
        // onDestroy.
        timer=new Timer(true);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.print("鼠标点击");
                //跳转场景
                SwitchScene();
            }
        });

        // Invisible rather than gone, so the button keeps its layout space until the countdown
        // reaches 3.
        ButtonEnable(false);
        Util.print("开屏初始化");
        SHowSplash();
    }

    /**
     * Each tick schedules the next one-shot task instead of a repeating one, so the chain stops by
     * itself once a tick sees countDownNum below 0.
     */
    private void TimerRun(int defaultTime){
        countDownNum=defaultTime;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A tick at 0 still runs, sets -1 and posts, which is what triggers the switch;
                // the TimerRun(-1) it then schedules does nothing.
                if (countDownNum>=0){
                    countDownNum--;
                    mHandler.sendMessage(new Message());
                    TimerRun(countDownNum);
                }
            }
        },    1000);
    }

    @Override
    protected void onDestroy() {
        //停止倒计时
        timer.cancel();
        super.onDestroy();
    }

    //关闭按钮
    public void ButtonEnable(boolean isEnable){
        //关闭按钮
        if(isEnable){
            closeBtn.setVisibility(View.VISIBLE);
        }else{
            closeBtn.setVisibility(View.INVISIBLE);
        }

    }

    //切换游戏场景
    public void SwitchScene(){
        // The countdown ends with the switch, so it cannot switch a second time at -1. The count
        // stops its own chain: a cancelled Timer would throw if a running tick scheduled the next.
        countDownNum=-1;
        // Drops ticks already queued on the handler, which would otherwise reach handleMessage
        // with -1 and start MainActivity again.
        mHandler.removeCallbacksAndMessages(null);
        // This activity is not finished; it is recorded in the shared list and left under
        // MainActivity.
        MainActivity.activities.add(this);
        Util.print("原生开屏转游戏场景");
        //切游戏场景
        Intent intent=new Intent(NativeSplashActivity.this,MainActivity.class);
        startActivity(intent);
    }

    //显示开屏广告
    public void SHowSplash(){
        Util.print("调用显示广告");
        // With native ads turned off, the splash goes straight to the game and no ad object is
        // created.
        if(!Util.native_enable){
            Util.print("原生开屏被屏蔽了或者被跳过");
            SwitchScene();
        }else{
            initAdFeed(this);
        }
    }

    /* 执行加载1： 创建和初始化信息流视图，确定广告位ID */
    private MMAdFeed mmAdFeed;
    private void initAdFeed(Activity activity) {
        // The slot id is cfg.nativeSplashId; mmAdFeed is kept in a field because requestAd loads
        // through it.
        mmAdFeed = new MMAdFeed(activity, cfg.nativeSplashId);
        //注册生命周期，必须，否则视频不播放
        mmAdFeed.onCreate();
        /* 执行加载2： 发起请求，返回加载是否成功 */
        requestAd(activity);
    }

    /* 执行加载2： 请求广告 */
    private void requestAd(final Activity activity) {
        MMAdConfig adConfig = new MMAdConfig();
        // deeplink支持，不传不开启，传了则在交互时回调
        adConfig.supportDeeplink = true;
        adConfig.setFeedActivity(activity);
        //加载广告
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty result is recorded as error -100 and handled like a load
                // failure.
                if (list == null || list.size() == 0) {
                    //没有广告
                    mAdError.setValue(new MMAdError(-100));
                    SwitchScene();
                    return;
                }
                Util.print("请求成功");
                // Only the first ad in the list is used; any others are ignored.
                MMFeedAd ad = list.get(0);
                mAd.setValue(ad);
                renderAd(ad, activity);
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Util.print("请求失败"+mmAdError.toString());
                mAdError.setValue(mmAdError);
                SwitchScene();
            }
        });
    }

    /* 执行加载3： 渲染广告 */
    private void renderAd(MMFeedAd ad, Activity activity) {
        List<View> clickViews = new ArrayList<>();
        //平台将在clickView的<a>标签中添加了广告的点击链接，
        // 在clickViews中传入开发者要进行交互的view，
        // 将会注册点击事件，这样可以避免和平台产生点击事件冲突。
        clickViews.add(mAdContent);

        List<View> creativeViews = new ArrayList<>();
        //crateView仅支持进行一些创意上的交互，比如“摇一摇”。
        // 会为此特殊view注册点击事件，不包含跳转<a>标签，开发者可以自行处理。
        //广告交互回调中回传了adContainer（root ViewGroup），开发者可以自行从中找到creatView。

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // mAdContent serves as both the main content and the single click view, and creativeViews
        // stays empty. The countdown starts only when the SDK reports the ad shown, so a late
        // display delays the switch.
        ad.registerView(
                activity,
                mAdViewContainer,
                mAdContent,//主内容容器，必须传入
                clickViews,//clickViews用于处理点击事件，由平台自动添加至clickView，避免广告交互冲突
                creativeViews,//creativeViews用于处理个性化交互，如“摇一摇”，开发者自行处理交互事件，adContainer将作为参数传回开发者
                layoutParams,//创意布局参数
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        Util.print("显示");
                        //开始计时器
                        TimerRun(5);
                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        Util.print("点击");
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Util.print("加载错误："+mmAdError.toString());
                        SwitchScene();
                    }
                },
                null
        );

        /* 渲染样式 主内容模块渲染 支持大图、视频样式 (patternType) */
        int type = ad.getPatternType();
        // Pattern 1 loads the first image URL into the large image view with Glide. Pattern 5 adds
        // the SDK's video view to fill its container. Any other type skips straight to the game.
        switch (type){
            case 1:
                //大图
                if(ad.getImageList().size() > 0){
                    Util.print("显示大图");
                    Glide.with(activity).load(ad.getImageList().get(0).getUrl()).into(viewLargeImage);
                    videoContainer.setVisibility(View.GONE);
                    viewLargeImage.setVisibility(View.VISIBLE);
                }else{
                    // An empty image list only logs; the rest is left to the ad callbacks, the
                    // countdown and the close button.
                    Util.print("大图片url为空");
                }
                break;
            case 5:
                //视频
                Util.print("显示视频");
                videoContainer.setVisibility(View.VISIBLE);
                viewLargeImage.setVisibility(View.GONE);
                View videoView = ad.getVideoView(activity);
                videoContainer.addView(videoView,new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                Util.print("主内容没有显示");
                Util.print("主内容未知："+ad.getPatternType());
                SwitchScene();
                break;
        }
    }

}
