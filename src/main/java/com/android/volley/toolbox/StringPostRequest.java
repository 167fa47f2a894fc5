/*
 * Volley request that delivers the response body as a String to one listener. Bodies are decoded
 * with the charset from the response headers. When needDecrypt is set, the text is also passed
 * through StringByEncode.getStr and then URL-decoded as UTF-8.
 */
package com.android.volley.toolbox;

import com.android.netWotk.toolbox.StringByEncode;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringPostRequest extends Request<String> {
private final Response.Listener<String> mListener;
/**
 * Fixed at construction; only parseNetworkResponse reads it.
 */
private final boolean needDecrypt;

 


    public StringPostRequest(int method,String url,Response.Listener<String> listener,
                             Response.ErrorListener errorListener,boolean needDecrypt) {  
        super(method, url, errorListener);  
        mListener = listener;  
        this.needDecrypt = needDecrypt;
    } 

    /**
     * Shorthand that always uses POST.
     */
    public StringPostRequest(String url,Response.Listener<String> listener,
                             Response.ErrorListener errorListener,boolean needDecrypt) {

        this(Request.Method.POST,url,listener,errorListener,needDecrypt);
    }

    @Override  
    protected void deliverResponse(String response) {  
        mListener.onResponse(response);  
    }  
  
  
  
    @Override  
    protected  Response<String> parseNetworkResponse(NetworkResponse response) {  
        String parsed;  
        try {  

            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // encoded responses are decoded, then URL-decoded
            if(needDecrypt){
                // Both decoding steps sit inside the try block, so a failure in either drops back
                // to the raw body.
                parsed = URLDecoder.decode(StringByEncode.getStr(parsed), "UTF-8");
            }
        }   
        catch (UnsupportedEncodingException e) {  

            parsed = new String(response.data);  
        }
        catch (Exception e) {
            // Every failure still yields a successful response, built from the raw bytes in the
            // platform default charset. The error listener is therefore never called for parse
            // problems.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
