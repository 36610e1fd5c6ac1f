/*
 * Shows a full-screen WebView whose page comes from the launching intent's extras, or from a fixed
 * portal address when there are none. With extras, combineUrlParamter merges the URL parameter and
 * the account id. The result is sent as a POST body when httpMethod is "POST" and as a query
 * string otherwise; when the merge yields null, the bare base URL is loaded. Without extras, the
 * portal is POSTed with the stored phoner's account id, or loaded plainly if no phoner is stored.
 */
package com.sylerio.andr;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.util.GTUtils;

import org.apache.http.util.EncodingUtils;

public class GTBrowerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webview = new WebView(this);
        setContentView(webview);

        Bundle urlInfo = getIntent().getExtras();
        if(urlInfo!=null) {
	        String url = urlInfo.getString("baseUrl");
	        String urlParameter = urlInfo.getString("urlParameter");
	        String httpMethod = urlInfo.getString("httpMethod");
	        String userId = urlInfo.getString("accountId");
	        // Example: parameter "a=1" with account "42" gives "a=1&42", only "42" gives "42", and
	        // neither gives null.
	        urlParameter = combineUrlParamter(urlParameter, userId);
	        if(urlParameter!=null) {
		        if("POST".equals(httpMethod)) {
		        	webview.postUrl(url, EncodingUtils.getBytes(urlParameter, "BASE64"));
		        } else {
		        	webview.loadUrl(url+"?"+urlParameter);
		        }
	        } else {
	        	webview.loadUrl(url);
	        }
        } else {
        	String gtWorldUrl = "http://m.gameportal.example";
    		GTPhoner loggedInPhoner = GTAndrStore.get().getTigerDao().loadPhoner();
    		if(loggedInPhoner!=null) {
    			webview.postUrl(gtWorldUrl, EncodingUtils.getBytes("accountId="+loggedInPhoner.getAccountId(), "BASE64"));
    		} else {
    			webview.loadUrl(gtWorldUrl);
    		}
        }
    }

    private String combineUrlParamter(String urlParameter, String userId) {
    	if(GTUtils.isEmpty(urlParameter) || GTUtils.isEmpty(userId)) {
    		if(!GTUtils.isEmpty(urlParameter)) {
    			return urlParameter;
    		} else {
    			if(!GTUtils.isEmpty(userId)) {
    				return userId;
    			} else {
    				return null;
    			}
    		}
    	} else {
	        StringBuilder urlParamter2Combine = new StringBuilder(urlParameter);
	        urlParamter2Combine.append("&").append(userId);
	        return urlParamter2Combine.toString();
    	}
    }
}
