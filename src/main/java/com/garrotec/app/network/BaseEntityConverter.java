/*
 * Converts a Retrofit response body into the requested type after checking the server status in a
 * generic BaseEntity envelope. convert hands each body to parse, which reads the text once and
 * maps several statuses to specific exceptions, some carrying a string resource for the UI. Every
 * other status is parsed with the target type's adapter, and the body is closed in every case.
 */
package com.garrotec.app.network;

import com.garrotec.app.GarrotecApplication;
import com.garrotec.app.R;
import com.garrotec.app.network.result.BaseEntity;
import com.garrotec.app.util.AppState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class BaseEntityConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Used only to read the envelope; the target type is read through adapter.
     */
    private final Gson gson;
    private final TypeAdapter adapter;

    BaseEntityConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) {
        return parse(value);
    }


    public T parse(ResponseBody responseBody) {
        // code, desc and messageRes are set before each throw so that the catch blocks below can
        // rebuild the exception from them; desc starts as the default text used for status 4, 6, 7
        // and 15.
        int code = 0;
        String desc = "未登录";
        int messageRes = 0;
        try {
            String value;
            // string() consumes the body, so the text is kept and parsed twice. The exact text
            // "content":null is replaced with an empty object, so content is no longer null, and
            // both that and object content fail the String checks below.
            value = responseBody.string().replace("\"content\":null","\"content\":{}");
            BaseEntity e = gson.fromJson(value, BaseEntity.class);
            switch (e.getStatus()) {
                // Status 0 always raises a SystemAlertException with the system_update resource,
                // whatever the content.
                case 0:
                    code = e.getStatus();
                    messageRes = R.string.system_update;
                    desc = "";
                    throw new SystemAlertException(code, "", R.string.system_update);
                // For 2 and 8 with text content, the text is shown as a toast only when auto
                // refresh is on; either way a RuntimeException carrying the text is thrown.
                // Non-text content falls through to normal parsing.
                case 2:
                case 8:
                    if (e.getContent() instanceof String) {
                        if (AppState.INSTANCE.isAutoRefresh()) {
                            desc = (String) e.getContent();
                            code = e.getStatus();
                            GarrotecApplication.getInstance().showToast(desc);
                        } else {
                            desc = "";
                            code = 0;
                        }
                        throw new RuntimeException((String) e.getContent());
                    }
                    break;
                // Like 2 and 8 but with no toast; non-text content is parsed normally.
                case 3:
                    if (e.getContent() instanceof String) {
                        desc = (String) e.getContent();
                        code = e.getStatus();
                        throw new RuntimeException((String) e.getContent());
                    }
                    break;
                // These statuses always throw ApiException with the content text when it is a
                // String, otherwise with the default text. Example: status 6 with content
                // "expired" gives ApiException(6, "expired").
                case 4:
                case 6:
                case 7:
                case 15:
                    code = e.getStatus();
                    if (e.getContent() instanceof String) {
                        desc = (String) e.getContent();
                        throw new ApiException(code, desc);
                    }
                    throw new ApiException(code, "未登录");
                // Status 11 always throws, using the content text or a fixed fallback message.
                case 11:
                    if (e.getContent() instanceof String) {
                        desc = (String) e.getContent();
                    }else{
                        desc = "子账号未授权";
                    }
                    code = e.getStatus();
                    throw new UnAuthSubAccountException(code,desc);
                // Package-expired alerts carry an empty message and the pakcage_expired resource.
                case 12:
                    code = e.getStatus();
                    messageRes = R.string.pakcage_expired;
                    desc = "";
                    throw new SystemAlertException(code,"", R.string.pakcage_expired);
                default:
                    break;
            }
            // Statuses without special handling are parsed as the target type.
            return (T) adapter.fromJson(value);
        } catch (ApiException e) {
            // Each typed catch rebuilds its exception from the locals set before the throw, so
            // type, code and text reach the caller. These catches must stay above the general
            // Exception catch.
            throw new ApiException(code, desc);
        } catch (ApiDataChangeException e) {
            throw new ApiDataChangeException(code, desc);
        } catch (UnAuthSubAccountException e) {
            throw new UnAuthSubAccountException(code, desc);
        } catch (SystemAlertException e) {
            throw new SystemAlertException(code, desc, messageRes);
        } catch (Exception e) {
            // Any other failure, including the RuntimeExceptions for statuses 2, 3 and 8 and JSON
            // errors from either parse, becomes a plain RuntimeException carrying only the
            // message.
            throw new RuntimeException(e.getMessage());
        } finally {
            // Runs on both return and throw, so the body is released even when a status check
            // throws.
            responseBody.close();
        }
    }

}
