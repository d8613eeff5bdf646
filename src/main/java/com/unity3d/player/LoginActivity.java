/*
 * Puts a one-time consent dialog in front of the game, then logs the user in and starts the ad
 * SDK. The consent flag lives in a private preferences file. When it is missing or false, a
 * non-cancelable dialog is shown at the bottom of the screen at full width. Agreeing stores true
 * and continues, while refusing exits the process. Continuing starts login and ad init side by
 * side, and only a successful login opens MainActivity. ExitGameSDK is a separate static entry
 * point for the SDK's exit confirmation.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class LoginActivity extends AppCompatActivity {
    /**
     * Assigned in RequestPermission before the dialog is built, because the agree button's
     * listener writes through it later.
     */
    private SharedPreferences mSharedPreferences;
    //缓存key
    private static final String PRIVACY_KEY="privacy_key";
    //缓存文件名称
    private static final String PRIVACY_FILE="privacy_file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //权限提示
        RequestPermission();
    }

    //权限提示
    private void RequestPermission(){
        mSharedPreferences = getSharedPreferences(PRIVACY_FILE, Context.MODE_PRIVATE);
        //是否已经同意获取权限
        boolean agree = mSharedPreferences.getBoolean(PRIVACY_KEY, false);
        // The default false means a first launch, or a launch after app data is cleared, always
        // shows the dialog.
        if (!agree) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setTitle("用户须知");
            builder.setMessage("在使用本应用的过程中，我们将联网并向您申请以下权限：\n" +
                    "获取手机号、IMEI\n" +
                    "读写设备上的照片及文件");
            // Non-cancelable, so back or a touch outside cannot close the dialog; the user must
            // pick one of the two buttons.
            builder.setCancelable(false);
            //同意收集数据
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                    edit.putBoolean(PRIVACY_KEY, true);
                    // apply writes asynchronously but updates the in-memory value at once, so the
                    // next launch reads true and skips the dialog.
                    edit.apply();
                    initMiMoNewSdk();
                    Util.print("同意请求权限");
                    dialog.dismiss();
                }
            });
            //按钮：不同意
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Util.print("拒绝请求权限");
                    //退出应用
                    Util.print("退出应用");
                    MainActivity.ExitGame();
                    // Refusing ends the whole process, not just this activity.
                    System.exit(0);
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            // Shown before the size is set: showing lays a floating window out as wrap_content.
            dialog.show();
            //设置dialog弹窗的位置
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Width comes from the default display so the bottom-anchored dialog spans the screen;
            // only the width is changed, and the height stays as show laid it out.
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth(); //设置宽度
            dialog.getWindow().setAttributes(lp);
        }else {
            Util.print("已经获取权限了");
            //初始化SDK
            initMiMoNewSdk();
        }

    }

    /**
     * 初始化SDK
     */
    private void initMiMoNewSdk() {
        // Ads does not wait for the login result; both requests are started one after the other on
        // this thread.
        Login();
        Ads();
    }

    /**
     * 通用登录func
     */
    private void Login(){
        // Consent is reported to the SDK first; this method runs only after the user agreed, now
        // or on an earlier launch.
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code,
                                                   MiAccountInfo miAccount) {
                        // Result codes: 0 opens the game, -12 (cancel) exits the process, and
                        // -18006 (repeat request) is ignored. -102 and any other code show a
                        // failure toast and leave the user on this screen with no new login
                        // attempt.
                        switch (code) {
                            case 0:
                                // 登录成功，获取用户的登录后的UID（即用户唯一标识）
                                miAccount.getUid();
                                Util.print("登录成功");
                                GotoScene();
                                break;
                            case -102:
                                // 登录失败
                                Util.print("登陆失败:"+code);
                                Util.toask(LoginActivity.this,"登录失败");
                                break;
                            case -12:
                                Util.print("取消登录");
                                // 取消登录
                                //退出应用
                                MainActivity.ExitGame();
                                System.exit(0);
                                break;
                            case -18006:
                                Util.print("请不要重复操作");
                                //重复登录
                                break;
                            default:
                                Util.print("登陆失败");
                                Util.toask(LoginActivity.this,"登录失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 初始化广告SDK
     */
    private void Ads(){
        // cfg.isDebug drives both the debug and staging switches, so they are always on or off
        // together; the listener only logs and nothing waits on it.
        MiMoNewSdk.init(this, cfg.appId, "Xiaomi",
                new MIMOAdSdkConfig.Builder()
                .setDebug(cfg.isDebug)
                        .setStaging(cfg.isDebug).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Util.print("广告初始化成功");
                    }

                    @Override
                    public void onFailed(int error) {
                        Util.print("广告初始化失败:"+error);
                    }
                });
    }

    /**
     * 退出sdk
     */
    public static void ExitGameSDK(final Activity activity){
        //退出SDK
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                    // Only 10001 acts; any other code leaves the app running. The activity passed
                    // in is the one finished.
                    @Override
                    public void onExit(int code) {
                        //10001：确认退出
                        if (code == 10001) {
                            MainActivity.ExitGame();
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 切换游戏场景
     */
    private void GotoScene(){
        // LoginActivity is not finished here; it stays under MainActivity and is recorded in the
        // shared list.
        MainActivity.activities.add(this);
        startActivity(new Intent(LoginActivity.this,MainActivity.class));
    }
}
