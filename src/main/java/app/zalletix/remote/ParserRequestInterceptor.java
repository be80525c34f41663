/*
 * Stamps every outgoing OkHttp request with token, signature, channel, version and device headers,
 * then optionally unwraps the JSON envelope of the response. When unwrapping, a "code" other than
 * "0" throws HttpException, except "990406", which triggers LoginManager's token-invalid handling
 * and lets the response through. The body is then replaced by the "data" element when that element
 * is present and non-null.
 */
package app.zalletix.remote;

import android.text.TextUtils;

import app.zalletix.BuildConfig;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.quanqiuwa.bussinessutils.utils.DeviceUtils;

import com.android.net.remote.GsonProvider;
import com.android.net.remote.HttpException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SignUtil;

import io.reactivex.annotations.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class ParserRequestInterceptor implements Interceptor {
    private JsonParser parser;
    /**
     * Set only by a constructor and defaulting to true; when false, responses pass through
     * untouched.
     */
    private volatile boolean isNeedDealResponse = true;

    public ParserRequestInterceptor() {
        parser = GsonProvider.getInstance().getParser();
    }

    public ParserRequestInterceptor(boolean isNeedDealResponse) {
        parser = GsonProvider.getInstance().getParser();
        this.isNeedDealResponse = isNeedDealResponse;
    }

    @Override
    @NotNull
    public Response intercept(@NonNull Chain chain) throws IOException {

        String token = Constants.getToken();
        String channelNo = App.getContext().getString(R.string.easy_channel_no);
        String appVersion = BuildConfig.VERSION_NAME;
        Request.Builder requestBuild = chain.request().newBuilder();
        // The token header is added only when the token is non-empty.
        if (!TextUtils.isEmpty(token)) requestBuild.addHeader("x-qqw-token", token);

        // SignUtil reads the unmodified original request, so the headers added to the builder in
        // this method are not part of what it reads.
        SignUtil.sign(chain.request(), requestBuild);

        if (!TextUtils.isEmpty(channelNo)) requestBuild.addHeader("x-qqw-channel-no", channelNo);
        // The same channel value is sent under two header names, and only when it is non-empty.
        if (!TextUtils.isEmpty(channelNo)) requestBuild.addHeader("channelNo", channelNo);
        if (!TextUtils.isEmpty(appVersion)) requestBuild.addHeader("clentVersion",appVersion);

        // The device model is sent under two names without any emptiness check.
        requestBuild.addHeader("clentType", DeviceUtils.getPhoneModel());
        requestBuild.addHeader("x-qqw-client-type", DeviceUtils.getPhoneModel());

        // For example, channel "abc" with version "1.2" gives "android-abc-1.2"; if either value
        // is empty, the header is omitted.
        if (!TextUtils.isEmpty(channelNo) && !TextUtils.isEmpty(appVersion)) {
            requestBuild.addHeader("x-qqw-client-version", "android-" + channelNo + "-" + appVersion);
        }
        Request request = requestBuild.build();
        Response response = chain.proceed(request);
        if (isNeedDealResponse) {
            response = dealBaseResponse(response);
        }
        return response;
    }

    private Response dealBaseResponse(Response response) {
        ResponseBody resBody = response.body();
        if (resBody != null) {
            // Unwrap the response envelope: a non-zero code throws (except token-invalid),
            // and a non-null "data" element becomes the new body.
            JsonElement rootElement;
            // The finally block closes the body even when parsing throws, so the original stream
            // can never be read again after this point.
            try {
                rootElement = parser.parse(resBody.charStream());
            } finally {
                resBody.close();
            }
            // A root that is an array or a primitive makes the whole call fail with
            // JsonParseException.
            if (!rootElement.isJsonObject()) {
                throw new JsonParseException("Root is not JsonObject");
            }

            JsonObject rootJsonObject = rootElement.getAsJsonObject();
            // Without a "code" field, no status check is done, and only the data extraction below
            // applies.
            if (rootJsonObject.get("code") != null) {
                String code = rootJsonObject.get("code").getAsString();
                String message = "";
                if (rootJsonObject.get("message") != null) {
                    message = rootJsonObject.get("message").getAsString();
                }
                // For example, {"code":"500","message":"x"} throws HttpException("500","x"), while
                // "990406" runs dealTokenInvalid and then continues, so its body is still rebuilt.
                if (!code.equals("0")) {
                    if ("990406".equals(code)) {
                        LoginManager.getInstance().dealTokenInvalid();
                    } else {
                        throw new HttpException(code, message);
                    }
                }
            }

            // Defaults to the whole root. For example, {"code":"0","data":{"id":1}} becomes
            // {"id":1}, while a missing or JSON-null "data" keeps the full envelope.
            String res = rootJsonObject.toString();
            if (rootJsonObject.has("data")) {
                JsonElement content = rootJsonObject.get("data");
                if (!content.isJsonNull()) {
                    res = content.toString();
                }
            }
            // The original body was read and closed above, so a new body must replace it. It keeps
            // the original content type.
            response = response.newBuilder()
                    .body(ResponseBody.create(resBody.contentType(), res))
                    .build();
        }

        // A response with a null body is returned exactly as received.
        return response;
    }
}
