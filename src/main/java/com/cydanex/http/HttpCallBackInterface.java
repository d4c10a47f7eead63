/*
 * Receives the outcome of an HttpManger post on the handler's thread.
 */
package com.cydanex.http;

public interface HttpCallBackInterface {
	void onSuccess(String result);
	void onFailure(String errorID);
}
