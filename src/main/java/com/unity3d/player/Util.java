/*
 * Holds ad timing and switch settings as static fields with built-in defaults, which a one-shot
 * background task overwrites from a JSON file at serverURL. After a successful parse, the task
 * finds the device's public IP by trying a list of lookup services in turn, maps it to a region
 * name and clears native_enable if that name is listed in exportAd_disable_city. isInit is set at
 * the end of the task, after a failed download or parse too, so callers can poll it. The class
 * also has small helpers for logging, toasts, screen size and Unity messages.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {


    /**
     * Defaults kept when the fetch or parse fails; on success each is replaced by the JSON key of
     * the same name.
     */
    public static int native_interstitial_interval = 30;//填充插页间隔
    public static int native_interstitial_close_probability = 20;//关闭概率
    public static int native_banner_interval = 30;//banner间隔
    public static int native_banenr_half_screen_count = 5;//banner次数
    public static int interstitialInterval = 30; //插页间隔

    public static int halfInterstitial_Interstitial_Interval = 30;//半屏插页插页间隔
    public static int reward_halfInterstitial_Interstitial_Interval = 30;//插页奖励间隔
    public static int secondaryClosedInterval = 30; //自点间隔
    /**
     * False unless the server turns it on, and a matching blocked city turns it back off.
     */
    public static boolean native_enable = false; //是否开启服务器关闭原生需求
    /**
     * Stays null until server data is parsed; InitLocaltion skips the city check while it is null
     * or empty.
     */
    public static JSONArray exportAd_disable_city; //服务器屏蔽城市
    /**
     * Written on the timer thread once the task finishes along any of its paths.
     */
    public static boolean isInit = false;//是否加载完服务器开关
    public static String serverURL = "https://config.example/conf/mobcontrol/xiaomi_switch_208.json";
    private static Util instance;
    /**
     * Tried in order by getOutNetIP: entries 0 and 1 return text wrapping a JSON object with
     * "cip", entry 2 returns plain JSON with "ip".
     */
    private static String[] platforms = {
            "http://pv.sohu.com/cityjson",
            "http://pv.sohu.com/cityjson?ie=utf-8",
            "http://ip.chinaz.com/getip.aspx",
    };

    /**
     * Debug-level log under one fixed tag.
     */
    public static void print(String msg) {
        Log.d("XiaoMi：", msg);
    }

    public static void toask(Context _context, String s) {
        Toast.makeText(_context, s, Toast.LENGTH_SHORT).show();
    }

    public static int getScreenWidth(Activity activity) {
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        return d.getWidth();
    }

    public static int getScreenHeight(Activity activity) {
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        return d.getHeight();
    }

    /**
     * Sends an empty message string to the named Unity object's method.
     */
    public static void SendUnity(String GameObject, String FuncName) {
        UnityPlayer.UnitySendMessage(GameObject, FuncName, "");
    }


    private Util() {
    }

    /**
     * Created on first call and reused afterwards.
     */
    public static Util getInstance() {
        if (instance == null) {
            instance = new Util();
        }
        return instance;
    }

    /**
     * Returns at once; the fetch and parse run on the timer's own thread.
     */
    public void Init(final Context _context) {
        InitServerData(_context);
    }

    private void InitServerData(final Context _context) {
        // Network calls can't run on the main thread, so the work goes to a Timer thread, which
        // the task cancels at its start so the thread ends after this single run.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                //只执行一次，结束后释放定时器线程
                timer.cancel();
                //要执行的方法
                String result = networdRequest();
                print("初始化服务器开关");
                // null comes from a stream read failure and "" from networdRequest's catch; either
                // way the defaults stay.
                if (result == null || result == "") {
                    print("获取服务器数据失败");
                    isInit = true;
                } else {
                    print("获取服务器数据成功\n" + result);
                    // Keys are read in order, so a missing or mistyped key throws after the
                    // earlier fields have already been overwritten, and the later ones keep their
                    // defaults.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        exportAd_disable_city = jsonObject.getJSONArray("exportAd_disable_city");
                        native_interstitial_interval = jsonObject.getInt("native_interstitial_interval");
                        native_interstitial_close_probability = jsonObject.getInt("native_interstitial_close_probability");
                        native_banner_interval = jsonObject.getInt("native_banner_interval");
                        native_banenr_half_screen_count = jsonObject.getInt("native_banenr_half_screen_count");
                        native_enable = jsonObject.getBoolean("native_enable");
                        secondaryClosedInterval = jsonObject.getInt("secondaryClosedInterval");
                        interstitialInterval = jsonObject.getInt("interstitialInterval");
                        halfInterstitial_Interstitial_Interval = jsonObject.getInt("halfInterstitial_Interstitial_Interval");
                        reward_halfInterstitial_Interstitial_Interval = jsonObject.getInt("reward_halfInterstitial_Interstitial_Interval");
                        print("服务器数据解析成功");
                    } catch (JSONException e) {
                        print("服务器数据不是json格式,请重新解析数据:\n" + e.toString());
                        isInit = true;
                        return;
                    }

                    // Only reached after a full parse; it also sets isInit when it ends.
                    InitLocaltion(_context);
                }
            }
        };
        // A delay of 0 runs the task once, straight away.
        timer.schedule(task, 0);    //定时器开始后的执行时间,此处代表立即执行一次
    }

    private String networdRequest() {
        try {
            URL url = new URL(serverURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);//超时的时间
            conn.setReadTimeout(3000);//超时时间
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.connect();
            // A non-200 code is only logged. For error statuses getInputStream then throws, which
            // lands in the catch and returns "".
            int code = conn.getResponseCode();//需要访问里联网，因此要放在子线程
            if (code != 200) {//响应码，200代表连接成功
                print("获取服务器数据错误:错误码：" + code);
            }
            // May be null if decoding or reading the body fails.
            String result = getStringByStream(conn.getInputStream());
            conn.disconnect();
            return result;
        } catch (Exception e) {
            print("获取服务器数据错误:错误信息：" + e.toString());
            return "";
        }
    }

    /**
     * Decodes the stream as UTF-8 in 512-char chunks; returns null if reading fails, never a
     * partial result.
     */
    private String getStringByStream(InputStream is) {
        try {
            Reader reader = new InputStreamReader(is, "UTF-8");
            char[] rawBuffer = new char[512];
            StringBuffer buffer = new StringBuffer();
            int length;
            // read returns -1 at the end of the stream; each pass appends only the chars it
            // actually filled.
            while ((length = reader.read(rawBuffer)) != -1) {
                buffer.append(rawBuffer, 0, length);
            }
            reader.close();
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    private void InitLocaltion(final Context _context) {
        // With no blocked cities the IP and region lookups are skipped entirely.
        if (exportAd_disable_city != null && exportAd_disable_city.length() > 0) {
            //获取外网ip
            String netIP = getOutNetIP(_context, 0);
            print("你的外网ip:" + netIP);

            //获取IP所在城市
            String city = Ip2Location(netIP);

            print("你当前所在城市" + city);
            for (int i = 0; i < exportAd_disable_city.length(); i++) {

                try {
                    print("屏蔽城市：" + exportAd_disable_city.getString(i));
                    // Exact, case-sensitive match against the region name; a failed lookup gives
                    // "", which matches only an empty entry.
                    if (exportAd_disable_city.getString(i).equals(city)) {
                        print("屏蔽所有原生功能");
                        // The first match is enough, so the loop stops there.
                        native_enable = false;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    print("城市开关解析失败");
                }

            }
        }
        // Set even when there was no city list or no match.
        isInit = true;
    }

    /**
     * Returns the "regionName" field for the IP, or "" on a non-200 code, a network error or a
     * body without that field.
     */
    public static String Ip2Location(String ip) {
        String path = "http://ip-api.com/json/" + ip + "?fields=520191&lang=en";
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            // Any other status falls through to the disconnect below and returns "".
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                //断开连接
                conn.disconnect();

                //json字符串转换成json对象
                String city = "";
                try {
                    city = new JSONObject(sb.toString()).getString("regionName");
                } catch (Exception e) {
                    Util.print("获取城市错误：" + e.toString());
                    city = "";
                }

                return city;
            }
            conn.disconnect();
        } catch (Exception e) {
            Util.print("获取城市错误：" + e.toString());
        }
        return "";
    }


    /**
     * Recursive fallback: it tries platforms[index], and any exception, non-200 status or unread
     * reply moves on to index + 1. Past the last entry it returns the local Wi-Fi address. E.g. if
     * service 0 throws and service 1 answers 200, the cip from service 1 is returned.
     */
    private static String getOutNetIP(Context context, int index) {
        if (index < platforms.length) {
            try {
                URL url = new URL(platforms[index]);
                //打开连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置请求的方式
                conn.setRequestMethod("GET");
                //设置请求的超时时间
                conn.setReadTimeout(5000);
                conn.setConnectTimeout(5000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                //判断请求的状态码
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    //将输入流转化为String
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }

                    //关闭流
                    reader.close();
                    // 断开连接，释放资源
                    conn.disconnect();
                    // Cuts from the first "{" through the first "}", so text such as var x =
                    // {...}; leaves only the object. With no braces, substring throws and the next
                    // service is tried.
                    if (index == 0 || index == 1) {
                        String all = sb.toString();
                        String json = all.substring(all.indexOf("{"), all.indexOf("}") + 1);
                        return new JSONObject(json).getString("cip");
                    } else if (index == 2) {
                        return new JSONObject(sb.toString()).getString("ip");
                    }
                }
                conn.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return getOutNetIP(context, index + 1);
        }
        return getInNetIp(context);
    }

    //获取内网 ip
    private static String getInNetIp(Context context) {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 判断wifi是否开启
        if (!wifiManager.isWifiEnabled()) {
            // Wi-Fi is switched on if it is off before the connection info is read.
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getIpAddress packs the address with the first octet in the lowest byte.
        return intToIp(wifiInfo.getIpAddress());
    }

    private static String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

}
