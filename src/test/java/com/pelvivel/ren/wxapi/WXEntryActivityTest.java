/*
 * Starts WXEntryActivity with intents built as WeChat would send them, then checks the toast text
 * and that the activity finishes. The expected texts must match the wx_share_success and
 * wx_share_cancel string resources.
 */
package com.pelvivel.ren.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvivel.ren.example.WXShareExample;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Only create() is run, because onCreate already hands the intent to the SDK, so each outcome
     * is visible right after.
     */
    private static WXEntryActivity start(Intent intent) {
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    private static Intent fromWeChat(int errCode) {
        return WXShareExample.wechatIntent(RuntimeEnvironment.getApplication(), errCode);
    }

    @Test
    public void successfulShareIsToldAndFinishes() {
        assertTrue(start(fromWeChat(BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledShareIsToldAndFinishes() {
        assertTrue(start(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A bare intent lacks the WeChat extras, so handleIntent rejects it and the activity finishes
     * before any toast is shown.
     */
    @Test
    public void intentNotFromWeChatFinishesWithoutToast() {
        assertTrue(start(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
