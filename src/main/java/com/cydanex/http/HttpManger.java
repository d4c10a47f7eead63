/*
 * Sends form-encoded POST requests, each on its own new thread, and hands the result back to an
 * HttpCallBackInterface through a Handler. A single lazily built instance holds the connection
 * settings that every per-request DefaultHttpClient uses. The worker reads a 200 response body
 * into a string and posts message 1 with it. Any other status, or any exception, posts message 2,
 * and handleMessage turns these into onSuccess or onFailure.
 */
package com.cydanex.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

@SuppressLint("HandlerLeak")
public class HttpManger {
	/**
	 * volatile so that the double-checked lock in getInstance publishes the new instance to other
	 * threads.
	 */
	private static volatile HttpManger instance = null;
	private HttpParams params = null;
	public void init() {
		params = new BasicHttpParams();
		// Waits up to 1 s for a pooled connection and 5 s each to connect and between reads; post
		// still encodes the form body as UTF-8.
		ConnManagerParams.setTimeout(params, 1000);
		HttpConnectionParams.setConnectionTimeout(params, 5000);
		HttpConnectionParams.setSoTimeout(params, 5000);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
	}
	public static HttpManger getInstance() {
		if (instance == null) {
			synchronized (HttpManger.class) {
				if (instance == null) {
					instance = new HttpManger();
					// init runs once, inside the lock, right after the instance is created.
					instance.init();
				}
			}
		}
		return instance;
	}
    /**
	 *	主线程中实例化handler
	 */
	public Handler handler = new Handler() {

		// The no-argument Handler binds to the looper of the thread that first builds the
		// instance, so callbacks run there. msg.obj is the array from sendObjes, with the callback
		// first.
		public void handleMessage(android.os.Message msg) {

			Object[] objs = (Object[]) msg.obj;
			HttpCallBackInterface callBack = (HttpCallBackInterface) objs[0];
			switch (msg.what) {
			// Message 1 carries the response body in objs[1]; message 2 carries only the callback
			// and reports failure with an empty errorID.
			case 1:
				isNullCallBack(callBack, true, String.valueOf(objs[1]));
				break;
			case 2:
				isNullCallBack(callBack, false, "");
				break;
			default:
				break;
			}
		};
	};
	
	
	/**
	 * The varargs are read as alternating key and value, e.g. ("a","1","b","2") sends a=1 and b=2.
	 */
	public void post(final String url, final HttpCallBackInterface callBack,final String... parameter) {
		new Thread() {
			public void run() {
				HttpClient client = getDefaultHttpClient();
				try {
					HttpPost post = new HttpPost(url);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
			        if (parameter != null && parameter.length > 0) {
						for (int i = 0, len = parameter.length; i < len; i++) {
							// i advances twice per pass; an odd count reads past the end, and the
							// exception is reported as a failure.
							params.add(new BasicNameValuePair(parameter[i], parameter[++i]));
						}
					}
			        HttpEntity formEntity = new UrlEncodedFormEntity(params,"UTF-8");
			        post.setEntity(formEntity);
			        final HttpResponse response = client.execute(post);
					if (response.getStatusLine().getStatusCode() == 200) {
						InputStream is =  response.getEntity().getContent();
						String result = inStream2String(is);
						sendObjes(handler, 1, callBack, result);
					} else {
						sendObjes(handler, 2, callBack);
					}
				} catch (Throwable e) {
					sendObjes(handler, 2, callBack);
				} finally {
					// Each request owns its client, so its connection manager is shut down after
					// every attempt, whether it succeeded or not.
					client.getConnectionManager().shutdown();
				}
			}
		}.start();
		
	}
	/**
	 * Same flow as the varargs post, with pairs taken from the map in its iteration order.
	 */
	public void post(final String url, final HttpCallBackInterface callBack,final HashMap<String, String> maps) {
		new Thread() {
			public void run() {
				HttpClient client = getDefaultHttpClient();
				try {
					HttpPost post = new HttpPost(url);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
			        if (maps != null && maps.size() > 0) {
			        	for (Map.Entry<String, String> map : maps.entrySet()) {
			        		params.add(new BasicNameValuePair(map.getKey(), map.getValue()));
						}
					}
			        HttpEntity formEntity = new UrlEncodedFormEntity(params,"UTF-8");
			        post.setEntity(formEntity);
			        final HttpResponse response = client.execute(post);
					if (response.getStatusLine().getStatusCode() == 200) {
						InputStream is =  response.getEntity().getContent();
						String result = inStream2String(is);
						sendObjes(handler, 1, callBack, result);
					} else {
						sendObjes(handler, 2, callBack);
					}
				} catch (Throwable e) {
					sendObjes(handler, 2, callBack);
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		}.start();
		
	}
	public HttpClient getDefaultHttpClient() {
		// Builds a new client per call, sharing the params built in init.
		return new DefaultHttpClient(params);
	}
	public String inStream2String(InputStream is) throws Exception  {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len = -1;
            while ( (len = is.read(buf)) != -1 ) {
                baos.write(buf, 0, len);
            }
            // Bytes are collected in 4096-byte reads and decoded with the platform default
            // charset.
            result = new String(baos.toByteArray());
        } catch (Throwable e) {
            e.printStackTrace();
            // The error is rethrown so post reports it as a failure.
            throw e;
        } finally {
            if (baos != null) {
                baos.close();
            }
        }
        return result;
    }
	private void isNullCallBack(HttpCallBackInterface callBack,boolean isSuccess,String result){
		// A null callback is allowed; the result is then dropped.
		if(callBack != null){
			if(isSuccess){
				callBack.onSuccess(result);
			}else{
				callBack.onFailure(result);
			}
		}
	}
	public static void sendObjes(Handler handler,int what ,Object... objs){
		Message msg = Message.obtain();
		msg.what = what;
		// The varargs array itself becomes msg.obj, so objs[0] is the callback and objs[1] is the
		// body when one was passed.
		msg.obj = objs;
		handler.sendMessage(msg);
	}
}
