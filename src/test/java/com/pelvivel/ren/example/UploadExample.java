package com.pelvivel.ren.example;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioRestClientUtil;
import com.yht.util.SystemFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * 上传处方照片示例
 *
 * Run under Robolectric against the stand-in in stubs/ (see the README):
 * mvn -q test -Dtest=UploadExample -Dphone=13800138000 -Duser=u1 -Dhospital=h1 -Dpictures=a.jpg,b.jpg
 * Optional: -Dserver=http://localhost:8090 -Dtoken=...
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExample {

    @Test
    public void upload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The login is not part of this code: write the token where it would.
        context.getSharedPreferences(AppSharedPreferencesHelper.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppSharedPreferencesHelper.KEY_CURRENT_USER_TOKEN, System.getProperty("token", "example-token"))
                .commit();
        SystemFunction.mServerUrl = System.getProperty("server", SystemFunction.mServerUrl);

        AnswerHandler handler = new AnswerHandler();
        new EvtarioRestClientUtil(context).submitPrescriptionPicture(System.getProperty("phone"),
                System.getProperty("user"), System.getProperty("hospital"),
                Arrays.asList(System.getProperty("pictures").split(",")), handler);
        System.out.println("handler received: " + handler.await());
    }
}
