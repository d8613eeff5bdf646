/*
 * Asks for privacy consent once, then waits for app initialization before moving on to the login
 * screen. onCreate starts Util's initialization and checks a stored "permit" flag. If the flag is
 * missing, a PrivacyWindow shows msg, and only the confirm callback stores the flag and moves
 * forward. Either way, control ends in GotoScene, which polls Util.isInit on the timer's thread
 * and starts LoginActivity once it turns true. The timer field is the state that GotoScene, its
 * tasks and onDestroy share, so whichever cancels it first ends the polling. The agreement and
 * privacy links both open the same HTML policy in a plain AlertDialog.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 安全协议弹出窗口
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Consent text handed to PrivacyWindow in ShowPrivateDialog, and nothing else in this class
     * reads it. It is an instance field, so each activity object builds its own copy. Its line
     * breaks are raw \n characters, unlike the HTML policy below, which needs <br> because
     * Html.fromHtml folds plain newlines into ordinary whitespace.
     */
    String msg = "欢迎您使用本游戏产品！我们非常重视保护您的个人信息和隐私。您可以通过下述《隐私政策》了解我们收集、使用、存储用户个人信息的情况，以及您所享有的相关权利。请您仔细阅读并充分理解相关内容：\n" +
            "1.为向您提供游戏服务，我们将依据《隐私政策》收集、使用、存储必要的信息。\n" +
            "2.基于您的明示授权，我们可能会申请开启您的网络、访问存储空间、位置的设备权限，您有权拒绝或取消授权。\n" +
            "3.您可以访问、更正、删除您的个人信息，还可以撤回授权同意、注销账号、投诉举报以及调整其他隐私设置。\n" +
            "4.我们已采取符合业界标准的安全防护措施保护您的个人信息。\n" +
            "5.如您是未成年人，请您和您的监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供个人信息。\n" +
            "请您阅读完整版游戏产品的《 用户协议 》及《 隐私政策 》了解详细信息。\n" +
            "如您同意《用户协议》及《隐私政策》，请您点击“同意”开始使用我们的产品和服务，我们将尽全力保护您的个人信息安全。";

    /**
     * A single Timer per activity instance. All polling tasks from GotoScene run one after another
     * on its one background thread. A Timer built with the no-argument constructor uses a
     * non-daemon thread, so it is cancelled once the next screen starts or this one is destroyed.
     */
    private Timer timer = new Timer();

    /**
     * Picks the launch path each time the activity is created. Recreation, such as after a
     * configuration change, runs this again. A user who has not yet agreed sees the dialog again,
     * and one who has agreed starts a new poll on the new instance's own timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView and the rest. Android throws SuperNotCalledException if
        // an Activity's onCreate skips the super call.
        super.onCreate(savedInstanceState);
        // Gives the window a content view that stays behind the consent dialog and during the
        // poll. No view from this layout is looked up anywhere in this class.
        setContentView(R.layout.activity_privacy);
        // Remote switches load while the consent dialog is up; GotoScene waits for Util.isInit.
        Util.getInstance().Init(this);

        // The file name "Data" and key "permit" must match the write in ConfirmClick, or consent
        // would be asked again on every launch.
        SharedPreferences pf = getSharedPreferences("Data", Context.MODE_PRIVATE);
        // The false default means a fresh install, or cleared app data, has no key and takes the
        // dialog branch. Only a stored true skips it.
        if(pf.getBoolean("permit",false)){
                // Consent was given on an earlier launch, so the dialog is skipped and navigation
                // only waits for initialization.
                GotoScene();
        }else{
            // No stored consent yet. Nothing moves forward until the user taps confirm, because no
            // other path in this class calls GotoScene.
            ShowPrivateDialog();
        }


    }

    /**
     * Cancelling before super.onDestroy stops any pending 100 ms check from running against a
     * destroyed activity. If the poll already cancelled the timer on success, this second cancel
     * does nothing, per Timer's contract.
     */
    @Override
    protected void onDestroy() {
        //停止轮询，重建的页面会重新开始
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Builds and shows the consent window with four callbacks. The listener is an anonymous inner
     * class, so each callback can reach this activity's methods: finishAffinity,
     * getSharedPreferences, GotoScene and PrivateContent. The window's outcome is known only
     * through these callbacks; the method itself returns nothing.
     */
    private void ShowPrivateDialog(){
        // Every setter in the chain returns the same PrivacyWindow, so the calls can be chained,
        // and Create(this), given this activity, comes last. The two position pairs sit side by
        // side: the privacy pair begins at 349, one past the end of the agreement pair at 348.
        new PrivacyWindow()
                .setTitle("温馨提示")
                .setPrivacy(msg)
                .setCancel("退出应用")
                .setConfirm("同意")
                .setAgreementPos(340, 348)
                .setPrivacyPos(349, 357)
                .setPrivacyEvent(new PrivacyWindow.EventListener(){

                    // Decline callback. It stores nothing, so the dialog appears again on the next
                    // launch.
                    @Override
                    public void cancleClick() {
                        // finishAffinity closes this activity and every activity below it in the
                        // current task that shares its affinity. Because this screen leads the
                        // flow, that ends the app's visible task.
                        finishAffinity();
                    }

                    // The only code in this class that writes the consent flag. Both later
                    // launches and GotoScene depend on it.
                    @Override
                    public void ConfirmClick() {
                        // The same file name and mode as the read in onCreate, so this write is
                        // what that check sees next time.
                        SharedPreferences pf = getSharedPreferences("Data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pf.edit();
                        // The key and value must match the getBoolean check in onCreate exactly.
                        // Any other key would leave the stored flag false forever.
                        editor.putBoolean("permit",true);
                        // commit writes to disk synchronously and returns whether it succeeded;
                        // that result is ignored here. Using commit means the flag is saved before
                        // navigation starts. If the write fails, the user simply sees the dialog
                        // again on the next launch.
                        editor.commit();
                        // Agreeing does not open the next screen at once. GotoScene still waits
                        // for Util.isInit, so with slow initialization the user stays on this
                        // activity until a later 100 ms check succeeds.
                        GotoScene();
                    }

                    // Link callback for the agreement span. It shows the same content as the
                    // privacy link, because this class holds only one policy text.
                    @Override
                    public void agreementClick() {
                        // Opens the policy on top of the consent window. The consent window's
                        // state is not changed here.
                        PrivateContent();
                    }

                    // Link callback for the privacy span. Like agreementClick, it goes to
                    // PrivateContent.
                    @Override
                    public void privacyClick() {
                        // The same call as the agreement link, so both links show identical HTML.
                        PrivateContent();
                    }
                }).Create(this);
    }

    /**
     * Renders the HTML policy into a new dialog each time it is called. Nothing keeps a reference
     * to the dialog, so tapping a link twice shows two separate dialogs.
     */
    private void PrivateContent() {
        // The parent is null and attachToRoot is false because AlertDialog supplies its own
        // container through setView. As a result, the LayoutParams declared on the layout's root
        // are not applied.
        View privacyContentView = LayoutInflater.from(this).inflate(R.layout.privacy_view, null, false);
        // privacy_view must contain a view with id content. Otherwise findViewById returns null
        // and the setText call below throws.
        TextView content = privacyContentView.findViewById(R.id.content);
        // The policy string is built by a static method that reads no state. Html.fromHtml turns
        // its <b>, <br> and <a> tags into styled spans; its plain newlines would not produce
        // breaks.
        content.setText(Html.fromHtml(privacyHtml_VoodooCN()));
        // A plain builder with no title or buttons. Under AlertDialog's defaults, the dialog is
        // cancelable, so back or a tap outside closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the inflated view goes into the dialog, so all of the dialog's text comes from the
        // TextView filled above.
        builder.setView(privacyContentView);
        // create and show are separate steps. The builder could configure more before create, but
        // here nothing else is set.
        AlertDialog dialog = builder.create();
        // show returns at once; PrivateContent does not wait for the dialog to close.
        dialog.show();
    }

    // 每100毫秒检查一次初始化状态，完成后再跳转
    private void GotoScene(){
        // Each call schedules one single-shot task 100 ms ahead. A new TimerTask is created every
        // time because a TimerTask instance cannot be scheduled twice. The chain stops when
        // Util.isInit is true, so if initialization never completes, the poll repeats every 100 ms
        // until this activity is destroyed.
        timer.schedule(new TimerTask() {
            // Runs on the Timer's single background thread, not the main thread. A new anonymous
            // task per call keeps each check independent.
            @Override
            public void run() {
                // Each check runs 100 ms after the previous one, so delays add up rather than
                // running at a fixed rate. Example: if initialization finishes at 350 ms, checks
                // run at about 100, 200 and 300 ms and fail, and the one at about 400 ms succeeds
                // and navigates.
                if(Util.isInit) {
                    //停止轮询
                    timer.cancel();
                    // Adds this activity to the static collection in MainActivity before the next
                    // screen starts. This activity is not finished here, so it stays in the back
                    // stack under LoginActivity.
                    MainActivity.activities.add(PrivacyActivity.this);
                    // Explicit intent for LoginActivity, created from the enclosing activity
                    // because the task's own this is the TimerTask.
                    Intent intent = new Intent(PrivacyActivity.this, LoginActivity.class);
                    // Logs the transition through Util.print before the launch call.
                    Util.print("隐私页面转开屏页面");
                    // Called from the Timer thread. Because timer.cancel ran just above and no new
                    // task is scheduled on this branch, this runs at most once per activity
                    // instance.
                    startActivity(intent);
                }else
                    GotoScene();
            }
        }, 100);
    }


    /**
     * Returns the full policy as one HTML string. It uses <b> for headings, <br> for breaks and <a
     * href> for links. It is static and built only from string literals, so the compiler folds the
     * concatenation into a single constant, and every call returns the same text.
     */
    private static final String privacyHtml_VoodooCN() {
        // The leading empty literal only starts the concatenation chain; it adds no characters.
        return "" +
                "<br>" +
                "Last updated December, 1st 2021" +
                "<br><br><br>" +
                "<b>Acme 是一家国际娱乐公司，专门从事手机游戏和应用程序的出版。 </b><br>" +
                "<br>" +
                "本政策旨在向您提供所有重要信息和解释，说明<b>当您使用我们的应用程序或浏览我们的网站时，Acme 如何以及为什么会收集和处理您的某些数据</b>。本隐私政策规定并详细说明了 Acme 适用于我们收集和处理数据的主要原则：<br>" +
                "<br>" +
                "(i) 开发、出版和货币化移动游戏和应用程序 (“Acme Apps and Games”)，以及<br>" +
                "(ii) 运行我们的公司网站 (“acme.example”)。<br>" +
                "<br>" +
                "本政策还旨在<b>提醒您自己的权利，并为您提供行使这些权利所需的所有要素</b>。<br>" +
                "<br>" +
                "如果您对本政策或我们的一般隐私和数据保护做法有任何疑问，请按本政策的联系部分中所示，<b>随时联系 Acme 数据保护专员</b>。 <br>" +
                "<br>" +
                "<b>Acme 应用程序和游戏</b><br>" +
                "<br>" +
                "<b>Acme 为什么要从其应用程序和游戏中收集数据？</b><br>" +
                "<br>" +
                "当您安装和使用 Acme 移动应用程序时，我们可以出于不同的合法目的收集和处理您的一些数据。<br>" +
                "<br>" +
                "下面是关于 Acme 收集数据的原因以及 Acme 在每一种情况下所依赖的法律依据的解释。 <br>" +
                "<br>" +
                "Acme 收集数据：<br>" +
                "<br>" +
                "<b>• 为您提供您所要求的服务</b><br>" +
                "<br>" +
                "（例如，知道您已完成第一个级别，以便进入第二个级别）<br>" +
                "<br>" +
                "<b>• </b>法律依据–此类数据处理对于所要求的服务是严格必要的<br>" +
                "<br>" +
                "<b>• 运行分析并了解用户如何与我们的产品和服务交互，以便直接或通过第三方合作伙伴持续改进</b><br>" +
                "<br>" +
                "（例如识别某项功能很令用户心烦或者某个级别对大多数玩家来说太难）<br>" +
                "<br>" +
                "<b>• </b>第三方分析的法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Acme 仅在您通过我们的应用所包含的弹出通知明示同意后，与向 Acme 提供分析服务的第三方合作伙伴共享通过 Acme 应用收集的个人数据。<br>" +
                "<br>" +
                "<b>• </b>第一方分析的法律依据-合法利益。Acme 收集用户数据，用于其自身的内部分析工具。数据仅用于 Acme 分析工具，不会与任何第三方共享。这种数据处理是基于 Acme 的合法权益。<br>" +
                "<br>" +
                "<b>• 根据用户的偏好和兴趣提供量身定制的广告</b><br>" +
                "<br>" +
                "并允许 Acme 继续提供免费服务和产品<br>" +
                "<br>" +
                "<b>• </b>法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Acme 仅在您通过我们的应用所包含的弹出通知明示同意后，处理或分享通过 Acme 应用收集的个人数据使其用于个性化广告目的。<br>" +
                "<br>" +
                "对于依赖用户同意的所有数据处理活动，您可以随时从我们各种应用程序的“设置”页面撤回同意。<br>" +
                "<br>" +
                "请注意，如果您撤销同意，或者您最初拒绝同意，您仍将获得广告服务，但这可能与您不太相关，因为它不是根据您的兴趣量身定制的。<br>" +
                "<br>" +
                "<b>Acme 从其应用程序和游戏中收集了哪些数据？</b><br>" +
                "<br>" +
                "对于上面列出的所有目的，Acme 收集的数据仅限于：<br>" +
                "<br>" +
                "<b>• </b>您正在使用的应用程序<br>" +
                "<br>" +
                "<b>• </b>您的 IP 地址<br>" +
                "<br>" +
                "<b>• </b>您的移动广告 ID（Apple IDFA 或 Google AAID -这是由移动操作系统开发的技术标识符，用于广告目的，它仍在您的控制之下，并且可通过您的设备设置随时重置或清除）<br>" +
                "<br>" +
                "<b>• </b>关于您使用的设备和连接的技术信息（用户代理、连接类型、时间戳）<br>" +
                "<br>" +
                "<b>• </b>与您在我们的应用程序上的活动有关的数据，尤其是您与我们的应用程序交互的方式（例如，您使用我们的应用程序的方式和时间），以及与我们的应用程序中的广告（例如，广告数量、潜在的点击量）<br>" +
                "<br>" +
                "<b>与谁共享您的数据以及为什么？</b><br>" +
                "<br>" +
                "在适用法律和法规可能要求收集用户同意的国家，未经您事先同意，Acme 不会与第三方分享您的个人数据。 <br>" +
                "<br>" +
                "当您同意为广告和分析目的收集数据时，我们可能会与以下类别的接收者共享上述数据：<br>" +
                "<br>" +
                "<b>• 广告合作伙伴：</b>使我们能够将应用的广告库存货币化，并为用户提供免费的产品和服务。<br>" +
                "<br>" +
                "这些合作伙伴通常通过自己的工具（软件开发套件或“SDK”）收集数据。您将看到我们的合作伙伴通过我们的应用程序实施广告 SDK 及其服务的隐私政策的列表，其中描述了他们的做法，并允许您在下文中直接向他们行使您的权利：<br>" +
                "<br>" +
                "<b>• </b>AdColony -<a href='https://www.adcolony.com/privacy-policy/'>https://www.adcolony.com/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>AppLovin -<a href='https://www.applovin.com/privacy/'>https://www.applovin.com/privacy/</a><br>" +
                "<br>" +
                "<b>• </b>Chartboost -<a href='https://answers.chartboost.com/en-us/articles/200780269'>https://answers.chartboost.com/en-us/articles/200780269</a><br>" +
                "<br>" +
                "<b>• </b>Facebook -<a href='https://www.facebook.com/about/privacy'>https://www.facebook.com/about/privacy</a><br>" +
                "<br>" +
                "<b>• </b>Fyber -<a href='https://www.fyber.com/privacy-policy/'>https://www.fyber.com/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>Google AdMob -<a href='https://policies.google.com/privacy?hl=en '>https://policies.google.com/privacy?hl=en </a><br>" +
                "<br>" +
                "<b>• </b>InMobi -<a href='https://www.inmobi.com/privacy-policy/'>https://www.inmobi.com/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>IronSource -<a href='https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/'>https://developers.ironsrc.com/ironsour ce-mobile/air/ironsource-mobile-privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>Mintegral -<a href='https://www.mintegral.com/en/privacy/'>https://www.mintegral.com/en/privacy/</a><br>" +
                "<br>" +
                "<b>• </b>Mopub -<a href='https://www.mopub.com/en/legal/privacy'>https://www.mopub.com/en/legal/privacy</a><br>" +
                "<br>" +
                "<b>• </b>Ogury -<a href='https://ogury.com/privacy-policy/'>https://ogury.com/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>Pangle -<a href='https://www.pangleglobal.com/privacy'>https://www.pangleglobal.com/privacy</a><br>" +
                "<br>" +
                "<b>• </b>Snap -<a href='https://snap.com/en-US/privacy/privacy-center'>https://snap.com/en-US/privacy/privacy-center</a><br>" +
                "<br>" +
                "<b>• </b>Tapjoy -<a href='https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy'>https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy</a><br>" +
                "<br>" +
                "<b>• </b>Unity Ads -<a href='https://unity3d.com/legal/privacy-policy'>https://unity3d.com/legal/privacy-policy</a><br>" +
                "<br>" +
                "<b>• </b>Verizon Media -<a href='https://www.verizonmedia.com/policies/xw/en/verizonmedia/privacy/intl/index.html'>https://www.verizonmedia.com/policies/xw/en/verizonmedia/privacy/intl/index.html</a><br>" +
                "<br>" +
                "<b>• </b>Vungle -<a href='https://vungle.com/privacy/'>https://vungle.com/privacy/</a><br>" +
                "<br>" +
                "<b>• 分析型公司：</b>为我们提供工具和技术，使我们更好地了解用户如何与我们的服务交互，并帮助我们改进服务。这些合作伙伴通常也通过他们自己的 SDK 收集数据。以下是我们通过应用程序实施分析 SDK 的合作伙伴列表：<br>" +
                "<br>" +
                "<b>• </b>Adjust -<a href='https://www.adjust.com/terms/privacy-policy/'>https://www.adjust.com/terms/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>GameAnalytics -<a href='https://policies.google.com/privacy'>https://policies.google.com/privacy</a><br>" +
                "<br>" +
                "<b>• </b>Google Analytics -<a href='https://policies.google.com/privacy'>https://policies.google.com/privacy</a><br>" +
                "<br>" +
                "<b>• </b>Mixpanel -<a href='https://mixpanel.com/legal/privacy-policy/'>https://mixpanel.com/legal/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>Singular -<a href='https://www.singular.net/privacy-policy/'>https://www.singular.net/privacy-policy/</a><br>" +
                "<br>" +
                "<b>• </b>Tenjin -<a href='https://www.tenjin.io/privacy/'>https://www.tenjin.io/privacy/</a><br>" +
                "<br>" +
                "<b>• 权限：</b>仅在适用法律和法规要求我们遵守的范围内。<br>" +
                "<br>" +
                "<b>Acme 网站</b><br>" +
                "<br>" +
                "<b>Acme 为何从其网站收集数据？</b><br>" +
                "<br>" +
                "与大多数网站一样，当您浏览 acme.example 时，会自动收集有关您的连接和设备的某些信息以便网站正常运行。 <br>" +
                "<br>" +
                "Acme 及其合作伙伴也使用 Cookie 和类似技术来分析用户如何与我们的服务互动并管理网站。Cookie 是存储在浏览器上的小型文本文件，允许收集与网站导航相关的非个人身份信息。 <br>" +
                "<br>" +
                "您可以控制浏览器设置中 Cookie 的使用，但如果您选择禁用 Cookie，可能会影响某些网站的功能。<br>" +
                "<br>" +
                "<b>Acme 从其网站收集了哪些数据？</b><br>" +
                "<br>" +
                "出于上述目的，Acme 及其合作伙伴收集的数据仅限于：<br>" +
                "<br>" +
                "<b>• </b>浏览活动以及与网站内容和服务的互动。<br>" +
                "<br>" +
                "<b>• </b>匿名 IP 地址和与您的浏览器和/或设备（用户代理）相关的技术信息。<br>" +
                "<br>" +
                "<b>• </b>当您与 Acme 联系时，您自愿提供给我们的信息。<br>" +
                "<br>" +
                "<b>分析和第三方 Cookie</b><br>" +
                "<br>" +
                "Acme 使用 Google Analytics 收集与我们网站上的网络流量相关的信息。这项服务使我们能够衡量我们网站的表现和正常运作，并为您提供更好的体验。Acme 确保以此等方式对该工具进行配置，使为此目的收集的信息匿名，不允许识别我们网站的任何最终用户。<br>" +
                "<br>" +
                "有关这些分析服务数据保护和隐私方面的更多信息，您可以参阅可访问的 Google 特定政策：<a href='https：//policies.google.com/privacy？hl=fr'>https：//policies.google.com/privacy？hl=fr</a>并选择退出 Google Analytics 数据收集：<a href='https：//tools.google.com/dlpage/gaoptout'>https：//tools.google.com/dlpage/gaoptout</a><br>" +
                "<br>" +
                "<b>社交网络和其他沟通工具</b><br>" +
                "<br>" +
                "我们的网站还提供通讯工具，允许用户在社交网络上分享内容。当您与这些社交媒体小部件或“共享按钮”互动时，这些社交网络公司可能会收集有关您和/或您的设备和连接的信息。您与这些服务的互动受提供这些服务公司各自隐私政策的约束。有关这些公司数据保护和隐私做法的更多信息，您可以参阅下列具体政策：<br>" +
                "<br>" +
                "<b>• </b>Facebook:<a href='https://www.facebook.com/about/privacy/'>https://www.facebook.com/about/privacy/</a><br>" +
                "<br>" +
                "<b>• </b>Linkedin:<a href='https://www.linkedin.com/legal/privacy-policy'>https://www.linkedin.com/legal/privacy-policy</a><br>" +
                "<br>" +
                "<b>安全和其他重要信息</b><br>" +
                "<br>" +
                "<b>Acme 保存数据多久？</b><br>" +
                "<br>" +
                "Acme 根据本政策所述目的收集、接收和处理的个人数据<b>保存期限不得超过必要的期限。 </b><br>" +
                "<br>" +
                "<b>Acme 保留用户级别数据的时间不超过 13 个月</b>，但根据我们的监管数据保护权限的指导原则为<b>第一方分析工具收集的数据可高达 25 个月的除外。</b><br>" +
                "<br>" +
                "<b>儿童数据</b><br>" +
                "<br>" +
                "Acme<b>绝不会</b>有意或自愿<b>收集有关 16 岁以下儿童的任何个人数据。</b><br>" +
                "<br>" +
                "<b>国际转帐</b><br>" +
                "<br>" +
                "本政策中提到的一些合作伙伴和处理者位于欧盟之外。<br>" +
                "<br>" +
                "在这种情况下，我们确保：<br>" +
                "<br>" +
                "<b>• </b>个人数据被传输到被确认可提供同等保护级别的国家或者，<br>" +
                "<br>" +
                "<b>• </b>对于在欧洲委员会承认具有足够保护水平的国家以外传输的个人数据，使用任何提供适当担保的，相关法规对此作出规定的机制，尤其是采用欧洲委员会的标准合同条款。<br>" +
                "<br>" +
                "<b>你有什么权利？</b><br>" +
                "<br>" +
                "<b>同意撤回和退出出售信息</b><br>" +
                "<br>" +
                "您可以随时从 Acme 移动游戏和应用程序中提供的隐私设置更改您的同意状态。 <br>" +
                "<br>" +
                "请注意，如果<b> Acme 不出售其用户的个人信息</b>，我们可能会与第三方（例如分析和广告公司）共享这些信息，以便改善和个性化您的体验，并调整我们服务的内容和广告。 <br>" +
                "<br>" +
                "调整您在 Acme 应用和游戏中的同意设置，将允许您<b>阻止出于上述目的收集数据</b>，并实际上<b>阻止与我们的分析和/或广告合作伙伴共享信息。</b><br>" +
                "<br>" +
                "<b>访问权</b><br>" +
                "<br>" +
                "应要求，Acme 将向您提供我们是否持有您的个人信息的信息。您可以直接通过 Acme 移动应用程序访问或要求删除您的个人信息，也可以按照下面“联系人”部分所示联系 Acme 数据官员。我们将在合理的时间内回复您的要求。<br>" +
                "<br>" +
                "<b>纠正和清除</b><br>" +
                "<br>" +
                "您可以要求 Acme 纠正有关您的不准确个人资料，以及填写不完整的个人资料。如果 Acme 不再需要保留这些数据，您也可以要求 Acme 删除您的个人数据。<br>" +
                "<br>" +
                "为了删除或使您的数据无法访问，您可以： <br>" +
                "<br>" +
                "<b>• </b>如果您选择启用“限制广告跟踪”选项，重置您的移动广告标识符（iOS 上的 IDFA、Androïd 上的 GAAID）或在设备设置中激活“限制广告跟踪”，使以前收集的数据无法再链接到您或您的设备，并限制进一步的数据收集<br>" +
                "<br>" +
                "<b>• </b>联系 Acme 数据保护官员（如下面“联系人”部分所示），以便将 Acme 先前收集的关于您和/或您设备的数据永久删除或匿名<br>" +
                "<br>" +
                "<b>便携性</b><br>" +
                "<br>" +
                "根据请求，Acme 将向您提供您提供给我们的个人数据，如果可能，当处理基于同意或合同时，Acme 将以便携式格式将这些信息直接传输给您选择的其他数据控制者。<br>" +
                "<br>" +
                "<b>提出申诉的权利</b><br>" +
                "<br>" +
                "您可以向资料保护机构提出投诉。Acme 是一家法国公司，我们的监管机构设在法国：CNIL<a href='http://www.cnil.fr/'>www.cnil.fr</a><br>" +
                "<br>" +
                "<b>联系人</b><br>" +
                "<br>" +
                "<a href='dpo@acme.example'>dpo@acme.example</a><br>" +
                "<br>";

    }

    /**
     * Plain-text copy of the same policy sections, with \n instead of <br> and no markup, so it
     * can be shown without Html.fromHtml. The two texts are separate literals: a change to one is
     * not reflected in the other.
     */
    private static final String privacyText_VoodooCN() {
        // Line breaks here are literal \n characters. Each link is placed on its own line after
        // its label, because plain text has no anchor tags.
        return "Acme 是一家国际娱乐公司，专门从事手机游戏和应用程序的出版。 \n" +
                "本政策旨在向您提供所有重要信息和解释，说明当您使用我们的应用程序或浏览我们的网站时，Acme 如何以及为什么会收集和处理您的某些数据。本隐私政策规定并详细说明了 Acme 适用于我们收集和处理数据的主要原则：\n" +
                "(i) 开发、出版和货币化移动游戏和应用程序 (“Acme Apps and Games”)，以及\n" +
                "(ii) 运行我们的公司网站 (“acme.example”)。\n" +
                "本政策还旨在提醒您自己的权利，并为您提供行使这些权利所需的所有要素。\n" +
                "如果您对本政策或我们的一般隐私和数据保护做法有任何疑问，请按本政策的联系部分中所示，随时联系 Acme 数据保护专员。 \n" +
                "Acme 应用程序和游戏\n" +
                "Acme 为什么要从其应用程序和游戏中收集数据？\n" +
                "当您安装和使用 Acme 移动应用程序时，我们可以出于不同的合法目的收集和处理您的一些数据。\n" +
                "下面是关于 Acme 收集数据的原因以及 Acme 在每一种情况下所依赖的法律依据的解释。 \n" +
                "Acme 收集数据：\n" +
                "为您提供您所要求的服务\n" +
                "（例如，知道您已完成第一个级别，以便进入第二个级别）\n" +
                "法律依据–此类数据处理对于所要求的服务是严格必要的\n" +
                "运行分析并了解用户如何与我们的产品和服务交互，以便直接或通过第三方合作伙伴持续改进\n" +
                "（例如识别某项功能很令用户心烦或者某个级别对大多数玩家来说太难）\n" +
                "第三方分析的法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Acme 仅在您通过我们的应用所包含的弹出通知明示同意后，与向 Acme 提供分析服务的第三方合作伙伴共享通过 Acme 应用收集的个人数据。\n" +
                "第一方分析的法律依据-合法利益。Acme 收集用户数据，用于其自身的内部分析工具。数据仅用于 Acme 分析工具，不会与任何第三方共享。这种数据处理是基于 Acme 的合法权益。\n" +
                "\n" +
                "根据用户的偏好和兴趣提供量身定制的广告\n" +
                "\n" +
                "并允许 Acme 继续提供免费服务和产品\n" +
                "\n" +
                "法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Acme 仅在您通过我们的应用所包含的弹出通知明示同意后，处理或分享通过 Acme 应用收集的个人数据使其用于个性化广告目的。\n" +
                "\n" +
                "对于依赖用户同意的所有数据处理活动，您可以随时从我们各种应用程序的“设置”页面撤回同意。\n" +
                "\n" +
                "请注意，如果您撤销同意，或者您最初拒绝同意，您仍将获得广告服务，但这可能与您不太相关，因为它不是根据您的兴趣量身定制的。\n" +
                "\n" +
                "Acme 从其应用程序和游戏中收集了哪些数据？\n" +
                "\n" +
                "对于上面列出的所有目的，Acme 收集的数据仅限于：\n" +
                "\n" +
                "您正在使用的应用程序\n" +
                "\n" +
                "您的 IP 地址\n" +
                "\n" +
                "您的移动广告 ID（Apple IDFA 或 Google AAID -这是由移动操作系统开发的技术标识符，用于广告目的，它仍在您的控制之下，并且可通过您的设备设置随时重置或清除）\n" +
                "\n" +
                "关于您使用的设备和连接的技术信息（用户代理、连接类型、时间戳）\n" +
                "\n" +
                "与您在我们的应用程序上的活动有关的数据，尤其是您与我们的应用程序交互的方式（例如，您使用我们的应用程序的方式和时间），以及与我们的应用程序中的广告（例如，广告数量、潜在的点击量）\n" +
                "\n" +
                "与谁共享您的数据以及为什么？\n" +
                "\n" +
                "在适用法律和法规可能要求收集用户同意的国家，未经您事先同意，Acme 不会与第三方分享您的个人数据。 \n" +
                "\n" +
                "当您同意为广告和分析目的收集数据时，我们可能会与以下类别的接收者共享上述数据：\n" +
                "\n" +
                "广告合作伙伴：使我们能够将应用的广告库存货币化，并为用户提供免费的产品和服务。\n" +
                "\n" +
                "这些合作伙伴通常通过自己的工具（软件开发套件或“SDK”）收集数据。您将看到我们的合作伙伴通过我们的应用程序实施广告 SDK 及其服务的隐私政策的列表，其中描述了他们的做法，并允许您在下文中直接向他们行使您的权利：\n" +
                "\n" +
                "AdColony -\n" +
                "https://www.adcolony.com/privacy-policy/\n" +
                "\n" +
                "AppLovin -\n" +
                "https://www.applovin.com/privacy/\n" +
                "\n" +
                "Chartboost -\n" +
                "https://answers.chartboost.com/en-us/articles/200780269\n" +
                "\n" +
                "Facebook -\n" +
                "https://www.facebook.com/about/privacy\n" +
                "\n" +
                "Fyber -\n" +
                "https://www.fyber.com/privacy-policy/\n" +
                "\n" +
                "Google AdMob -\n" +
                "https://policies.google.com/privacy?hl=en\n" +
                " \n" +
                "\n" +
                "InMobi -\n" +
                "https://www.inmobi.com/privacy-policy/\n" +
                "\n" +
                "IronSource -\n" +
                "https://developers.ironsrc.com/ironsour ce-mobile/air/ironsource-mobile-privacy-policy/\n" +
                "\n" +
                "Mintegral -\n" +
                "https://www.mintegral.com/en/privacy/\n" +
                "\n" +
                "Mopub -\n" +
                "https://www.mopub.com/en/legal/privacy\n" +
                "\n" +
                "Ogury -\n" +
                "https://ogury.com/privacy-policy/\n" +
                "\n" +
                "Pangle -\n" +
                "https://www.pangleglobal.com/privacy\n" +
                "\n" +
                "Snap -\n" +
                "https://snap.com/en-US/privacy/privacy-center\n" +
                "\n" +
                "Tapjoy -\n" +
                "https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy\n" +
                "\n" +
                "Unity Ads -\n" +
                "https://unity3d.com/legal/privacy-policy\n" +
                "\n" +
                "Verizon Media -\n" +
                "https://www.verizonmedia.com/policies/xw/ en/verizonmedia/privacy/intl/index.html\n" +
                "\n" +
                "Vungle -\n" +
                "https://vungle.com/privacy/\n" +
                "\n" +
                "分析型公司：为我们提供工具和技术，使我们更好地了解用户如何与我们的服务交互，并帮助我们改进服务。这些合作伙伴通常也通过他们自己的 SDK 收集数据。以下是我们通过应用程序实施分析 SDK 的合作伙伴列表：\n" +
                "\n" +
                "Adjust -\n" +
                "https://www.adjust.com/terms/privacy-policy/\n" +
                "\n" +
                "GameAnalytics -\n" +
                "https://policies.google.com/privacy\n" +
                "\n" +
                "Google Analytics -\n" +
                "https://policies.google.com/privacy\n" +
                "\n" +
                "Mixpanel -\n" +
                "https://mixpanel.com/legal/privacy-policy/\n" +
                "\n" +
                "Singular -\n" +
                "https://www.singular.net/privacy-policy/\n" +
                "\n" +
                "Tenjin -\n" +
                "https://www.tenjin.io/privacy/\n" +
                "\n" +
                "权限：仅在适用法律和法规要求我们遵守的范围内。\n" +
                "\n" +
                "Acme 网站\n" +
                "\n" +
                "Acme 为何从其网站收集数据？\n" +
                "\n" +
                "与大多数网站一样，当您浏览 acme.example 时，会自动收集有关您的连接和设备的某些信息以便网站正常运行。 \n" +
                "\n" +
                "Acme 及其合作伙伴也使用 Cookie 和类似技术来分析用户如何与我们的服务互动并管理网站。Cookie 是存储在浏览器上的小型文本文件，允许收集与网站导航相关的非个人身份信息。 \n" +
                "\n" +
                "您可以控制浏览器设置中 Cookie 的使用，但如果您选择禁用 Cookie，可能会影响某些网站的功能。\n" +
                "\n" +
                "Acme 从其网站收集了哪些数据？\n" +
                "\n" +
                "出于上述目的，Acme 及其合作伙伴收集的数据仅限于：\n" +
                "\n" +
                "浏览活动以及与网站内容和服务的互动\n" +
                "\n" +
                "匿名 IP 地址和与您的浏览器和/或设备（用户代理）相关的技术信息\n" +
                "\n" +
                "当您与 Acme 联系时，您自愿提供给我们的信息\n" +
                "\n" +
                "分析和第三方 Cookie\n" +
                "\n" +
                "Acme 使用 Google Analytics 收集与我们网站上的网络流量相关的信息。这项服务使我们能够衡量我们网站的表现和正常运作，并为您提供更好的体验。Acme 确保以此等方式对该工具进行配置，使为此目的收集的信息匿名，不允许识别我们网站的任何最终用户。\n" +
                "\n" +
                "有关这些分析服务数据保护和隐私方面的更多信息，您可以参阅可访问的 Google 特定政策：\n" +
                "https：//policies.google.com/privacy？hl=fr\n" +
                "并选择退出 Google Analytics 数据收集：\n" +
                "https：//tools.google.com/dlpage/gaoptout\n" +
                "\n" +
                "社交网络和其他沟通工具\n" +
                "\n" +
                "我们的网站还提供通讯工具，允许用户在社交网络上分享内容。当您与这些社交媒体小部件或“共享按钮”互动时，这些社交网络公司可能会收集有关您和/或您的设备和连接的信息。您与这些服务的互动受提供这些服务公司各自隐私政策的约束。有关这些公司数据保护和隐私做法的更多信息，您可以参阅下列具体政策：\n" +
                "\n" +
                "Facebook:\n" +
                "https://www.facebook.com/about/privacy/\n" +
                "\n" +
                "Linkedin:\n" +
                "https://www.linkedin.com/legal/privacy-policy\n" +
                "\n" +
                "安全和其他重要信息\n" +
                "\n" +
                "Acme 保存数据多久？\n" +
                "\n" +
                "Acme 根据本政策所述目的收集、接收和处理的个人数据保存期限不得超过必要的期限。 \n" +
                "\n" +
                "Acme 保留用户级别数据的时间不超过 13 个月，但根据我们的监管数据保护权限的指导原则为第一方分析工具收集的数据可高达 25 个月的除外。\n" +
                "\n" +
                "儿童数据\n" +
                "\n" +
                "Acme 绝不会有意或自愿收集有关 16 岁以下儿童的任何个人数据。\n" +
                "\n" +
                "国际转帐\n" +
                "\n" +
                "本政策中提到的一些合作伙伴和处理者位于欧盟之外。\n" +
                "\n" +
                "在这种情况下，我们确保：\n" +
                "\n" +
                "个人数据被传输到被确认可提供同等保护级别的国家或者，\n" +
                "\n" +
                "对于在欧洲委员会承认具有足够保护水平的国家以外传输的个人数据，使用任何提供适当担保的，相关法规对此作出规定的机制，尤其是采用欧洲委员会的标准合同条款。\n" +
                "\n" +
                "你有什么权利？\n" +
                "\n" +
                "同意撤回和退出出售信息\n" +
                "\n" +
                "您可以随时从 Acme 移动游戏和应用程序中提供的隐私设置更改您的同意状态。 \n" +
                "\n" +
                "请注意，如果 Acme 不出售其用户的个人信息，我们可能会与第三方（例如分析和广告公司）共享这些信息，以便改善和个性化您的体验，并调整我们服务的内容和广告。 \n" +
                "\n" +
                "调整您在 Acme 应用和游戏中的同意设置，将允许您阻止出于上述目的收集数据，并实际上阻止与我们的分析和/或广告合作伙伴共享信息。\n" +
                "\n" +
                "访问权\n" +
                "\n" +
                "应要求，Acme 将向您提供我们是否持有您的个人信息的信息。您可以直接通过 Acme 移动应用程序访问或要求删除您的个人信息，也可以按照下面“联系人”部分所示联系 Acme 数据官员。我们将在合理的时间内回复您的要求。\n" +
                "\n" +
                "纠正和清除\n" +
                "\n" +
                "您可以要求 Acme 纠正有关您的不准确个人资料，以及填写不完整的个人资料。如果 Acme 不再需要保留这些数据，您也可以要求 Acme 删除您的个人数据。\n" +
                "\n" +
                "为了删除或使您的数据无法访问，您可以： \n" +
                "\n" +
                "如果您选择启用“限制广告跟踪”选项，重置您的移动广告标识符（iOS 上的 IDFA、Androïd 上的 GAAID）或在设备设置中激活“限制广告跟踪”，使以前收集的数据无法再链接到您或您的设备，并限制进一步的数据收集\n" +
                "\n" +
                "联系 Acme 数据保护官员（如下面“联系人”部分所示），以便将 Acme 先前收集的关于您和/或您设备的数据永久删除或匿名\n" +
                "\n" +
                "便携性\n" +
                "\n" +
                "根据请求，Acme 将向您提供您提供给我们的个人数据，如果可能，当处理基于同意或合同时，Acme 将以便携式格式将这些信息直接传输给您选择的其他数据控制者。\n" +
                "\n" +
                "提出申诉的权利\n" +
                "\n" +
                "您可以向资料保护机构提出投诉。Acme 是一家法国公司，我们的监管机构设在法国：CNIL\n" +
                "www.cnil.fr\n" +
                "\n" +
                "联系人\n" +
                "\n" +
                "dpo@acme.example\n" +
                "\n";
    }

}
