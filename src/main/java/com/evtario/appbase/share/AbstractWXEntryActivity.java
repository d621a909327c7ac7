/*
 * Activity that WeChat opens to report a share result. Both onCreate and onNewIntent pass the
 * intent to the SDK's IWXAPI, which calls back onReq or onResp on this handler. onResp turns the
 * response code into a short toast. Each shown path finishes the activity: a rejected intent,
 * onReq and onResp.
 */
package com.evtario.appbase.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evtario.appbase.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享结果回调页面
 */
public abstract class AbstractWXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWXApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from string resources, and the false argument turns off the SDK's
        // signature check.
        mWXApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent, not the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The SDK calls back onReq or onResp; an intent that it does not take has nothing to show.
     */
    private void handleIntent(Intent intent) {
        if (!mWXApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int text;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                text = R.string.wx_share_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                text = R.string.wx_share_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                text = R.string.wx_share_denied;
                break;
            // Any code other than the three above, such as a failed send, shows the generic
            // failure text.
            default:
                text = R.string.wx_share_failed;
                break;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        finish();
    }
}
