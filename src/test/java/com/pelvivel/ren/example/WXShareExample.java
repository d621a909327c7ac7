/*
 * Acts as WeChat: it builds the result intent that a finished share would deliver, starts
 * WXEntryActivity with it under Robolectric, and prints the latest toast and whether the activity
 * is finishing. The response code comes from the errCode system property and defaults to 0.
 * WXEntryActivityTest also uses wechatIntent.
 */
package com.pelvivel.ren.example;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvivel.ren.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 微信分享结果示例：扮演微信启动 WXEntryActivity
 *
 * Run under Robolectric (see the README): mvn -q test -Dtest=WXShareExample -DerrCode=0
 */
@RunWith(RobolectricTestRunner.class)
public class WXShareExample {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * The intent that WeChat sends back after a share, built from the SDK's own classes.
     */
    public static Intent wechatIntent(Context context, int errCode) {
        // toBundle writes the response into the extras, errCode included.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Besides the response, the extras name the WeChat package, the SDK version and a check
        // value. WXEntryActivityTest shows that an intent without them finishes with no toast.
        return new Intent(context, WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.APP_PACKAGE, WECHAT_PACKAGE)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.CHECK_SUM, b.a(null, Build.SDK_INT, WECHAT_PACKAGE));
    }

    @Test
    public void share() {
        // A value that is not a whole number makes parseInt throw NumberFormatException.
        int errCode = Integer.parseInt(System.getProperty("errCode", "0"));
        Intent intent = wechatIntent(RuntimeEnvironment.getApplication(), errCode);
        // create() runs onCreate, which handles the intent at once, so the toast and the finishing
        // state can be read straight afterwards.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("finished: " + activity.isFinishing());
    }
}
