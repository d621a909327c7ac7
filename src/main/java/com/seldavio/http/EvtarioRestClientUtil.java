package com.seldavio.http;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yht.util.SystemFunction;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one AsyncHttpClient for GET, POST and the multipart prescription-picture upload.
 */
public class EvtarioRestClientUtil {
    private static final String TAG = EvtarioRestClientUtil.class.getSimpleName();
    /**
     * This is static but assigned in the constructor, so each new instance replaces the client
     * that all instances send through.
     */
    private static AsyncHttpClient mAsyncHttpClient;
    private Context mContext;
    private static final String PROTOCOL_KEY_PHONE = "phone";
    private static final String PROTOCOL_KEY_XBKP_USER = "xbkp_user";
    private static final String PROTOCOL_KEY_TOKEN = "token";
    private static final String PROTOCOL_KEY_FILES = "files";
    private static final String PROTOCOL_KEY_HOSPITAL_GUID = "hospitalGuid";
    public EvtarioRestClientUtil(Context context){
        mContext = context;
        mAsyncHttpClient = new AsyncHttpClient();
    }

    public void get(String urlString, RequestParams params, AsyncHttpResponseHandler res){

        mAsyncHttpClient.get(urlString, params, res);
    }

    public void post(String urlString, RequestParams params, AsyncHttpResponseHandler res) {

        mAsyncHttpClient.post(urlString, params, res);
    }

    public void post(Context context ,String uri, Header[] headers,RequestParams params, String contentType,
                     AsyncHttpResponseHandler responseHandler) {

        mAsyncHttpClient.post(mContext, uri, headers, params, contentType, responseHandler);
    }

    /**
     * 上传处方照片
     *
     * @throws FileNotFoundException when a path names no file; nothing is sent then.
     */
    public void submitPrescriptionPicture(String mobile, String xbkp_user, String hospitalGuid, List<String> imagePaths, AsyncHttpResponseHandler responseHandler)
            throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // The token is read when the call is made, so each upload carries whatever token is
        // current at that moment.
        params.put(PROTOCOL_KEY_TOKEN, AppSharedPreferencesHelper.getCurrentUserToken());
        params.put(PROTOCOL_KEY_PHONE, mobile);
        params.put(PROTOCOL_KEY_XBKP_USER, xbkp_user);
        params.put(PROTOCOL_KEY_HOSPITAL_GUID, hospitalGuid);

        // A null imagePaths throws here.
        List<File> files = new ArrayList<>();
        for(String path : imagePaths){
            files.add(new File(path));
        }
        // Every image goes as a file part under the single "files" key, which makes the body
        // multipart; put throws FileNotFoundException for a path with no file.
        params.put(PROTOCOL_KEY_FILES, files.toArray(new File[0]));

        // No extra headers are sent with this request, and the multipart entity gives its own
        // content type with the boundary that its body uses.
        post(mContext, SystemFunction.getPrescriptionFileUrl(), null, params, null, responseHandler);
    }
}
