/*
 * Keeps one process-wide session holding the auth token, push id and full name. login posts the
 * credentials and device details as a form to the login path through HttpConnectionUtility, and
 * only on SUCCESS parses the JSON body to fill those three fields. The ServerResponse is returned
 * either way, but after a successful login its body has already been read and closed by
 * getResourceString, so callers cannot read it again.
 */
package com.callevik.ngapi;

import android.content.Context;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Singleton class keeps the auth token, push id and full name during the lifetime of the object
 */

public class LoginManager {
	
	private String authToken = null;
	private String pushId = null;
	private String fullName = null;
	
	/**
	 * Created lazily by getInstance; the accessors read and write through this one object.
	 */
	private static LoginManager instance = null;
	
    private LoginManager(){}
    
    public static LoginManager getInstance() {
    	if (instance == null) {
    		instance = new LoginManager();
    	}
    	
        return instance;        
    }   
    
    public void setAuthToken(String authToken){
    	instance.authToken = authToken;
    }
    
    /**
     * Private: the push id is changed only from inside this class, by the login response handler.
     */
    private void setPushId(String pushIdToSet){
    	instance.pushId = pushIdToSet;
    }

    public void setFullName(String fullName){
        this.fullName = fullName;
    }
    
    public String getAuthToken(){
    	return instance.authToken;
    }
    
    public String getPushId(){
    	return instance.pushId;
    }

    public String getFullName(){
        return instance.fullName;
    }
    
    private ServerResponse getLoginServerResponse(Context context, String requestUrlLogin, String apiKey, String emailLogin, String password,
            String deviceUDID, String deviceVersion, String deviceModel, String deviceMake, String deviceCarrier,
            String deviceAppVersionName
            ) {

        RequestBody formBody = new FormBody.Builder()
                .add("api_key", apiKey)
                .add("email", emailLogin)
                .add("password", password)
                .add("device_udid", deviceUDID)
                .add("device_version", deviceVersion)
                .add("device_model", deviceModel)
                .add("device_make", deviceMake)
                .add("device_carrier", deviceCarrier)
                .add("device_app_version", deviceAppVersionName)
                .add("device_push_token", deviceUDID) // the push token is sent as the udid
                .build();

        Request.Builder builder = new Request.Builder()
                .url(requestUrlLogin)
                .post(formBody);

        return HttpConnectionUtility.sendRequest(context, builder.build());

    }
    
    public ServerResponse login(Context context, String baseUrl, String apiKey, String emailLogin, String password,
            String deviceUDID, String deviceVersion, String deviceModel, String deviceMake, String deviceCarrier,
            String deviceAppVersionName
            ) {

        // The path is appended to baseUrl as is, so a baseUrl ending in '/' yields a double slash
        // in the URL.
        String requestUrlLogin = baseUrl + CallevikConstants.LOGIN_RESOURCE_PATH;

        ServerResponse serverResp = getLoginServerResponse(context, requestUrlLogin, apiKey, emailLogin, password, deviceUDID, deviceVersion, deviceModel,
                deviceMake, deviceCarrier, deviceAppVersionName);
        // Only 200, 201 and 204 count as SUCCESS, so an error body is never parsed into the
        // session.
        if (serverResp.getServerResponseCode() == ResultStatus.SUCCESS) {
            loginResponseHandler(serverResp.getResourceString());
        }

        return serverResp;
    }
    
    
    private boolean loginResponseHandler(String strJson) {
    	
    	boolean isSuccessful = true;
    	
    	try{
    		JSONObject jsonToProcess = new JSONObject(strJson);
    		// optString with a null fallback gives null when the key is absent, clearing any
    		// earlier token or push id.
    		String AuthToken = jsonToProcess.optString(JsonConstants.AUTH_TOKEN, null);
    		String pushId = jsonToProcess.optString(JsonConstants.PUSH_IDENTIFIER, null);
            // Without a fallback, a missing full name becomes an empty string rather than null.
            String fullName = jsonToProcess.optString(JsonConstants.FULL_NAME);

    		setAuthToken(AuthToken);
    		setPushId(pushId);
            setFullName(fullName);
    	}
    	catch(JSONException ex){
    		// If the body is not valid JSON the constructor throws before any setter runs, so the
    		// previous session values stay in place.
    		ex.printStackTrace();
    		isSuccessful = false;
    	}
    	
    	return isSuccessful;
    }
    

}
