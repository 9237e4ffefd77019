/*
 * Hosts the Cocos2d-x game and connects it to the GameProxy SDK. Lifecycle callbacks are forwarded
 * to GameProxy, and a user listener tracks the logged-in XMUser. CrMainHandler, created in
 * onCreate, calls the public methods here on the main thread, and results for native code go
 * through runOnGLThread to the JniMomo natives. Login reports the user's id, token and channel
 * details, and role events reach GameProxy as JSON via setExtData. Exiting runs the SDK's exit
 * flow and then native Exit.
 */
package com.sydelia.p1296;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.XMExitCallback;
import com.torberio.game.proxy.XMUser;
import com.torberio.game.proxy.XMUserListener;
import com.torberio.game.proxy.XMUtils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class chinarailway extends Cocos2dxActivity {
	
	public static boolean isActive = false;
	
	static {
		// Loads the native cocos2dcpp library once, when the class is initialised.
		System.loadLibrary("cocos2dcpp");
	}
	
	/**
	 * Valid only while Cocos2dxActivity's static context is this activity; every JniMomo entry
	 * point goes through it to reach the handler.
	 */
	public static chinarailway getThis()
	{
		return (chinarailway) getContext();
	}
	
    protected void onCreate(Bundle savedInstanceState) {
    	Log.d(chinarailway.class.getName(), "onCreate");
        super.onCreate(savedInstanceState);
            GameProxy.getInstance().applicationInit(this);
            GameProxy.getInstance().onCreate(chinarailway.this);
            GameProxy.getInstance().setUserListener(chinarailway.this, mUserListener);
            // Created here on the main thread, so its messages are handled there; until this line
            // runs, getMainThreadHandler returns null.
            mainThreadHandler = new CrMainHandler();
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests RGB565 colour, no alpha, a 16-bit depth buffer and a 1-bit stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 1);
    	
    	return glSurfaceView;
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	GameProxy.getInstance().onStop(this);
    } 
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	GameProxy.getInstance().onDestroy(this);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	GameProxy.getInstance().onResume(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	GameProxy.getInstance().onPause(this);
    }
    
    @Override
    public void onRestart() {
    	super.onRestart();
    	GameProxy.getInstance().onRestart(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	GameProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
    
    private Handler mainThreadHandler=null;
    public Handler getMainThreadHandler()
    {
    	return mainThreadHandler;
    }
    
    /**
     * Login state as reported by native code through SetHaveLogin; it decides whether a logout or
     * the -2 dialog triggers doExit.
     */
    private boolean mbHaveLogin=false;
    public boolean isMbHaveLogin() {
		return mbHaveLogin;
	}
	public void setMbHaveLogin(boolean mbHaveLogin) {
		this.mbHaveLogin = mbHaveLogin;
	}

    public void OpenMomoCenter()
	{
		Uri uri = Uri.parse("http://baidu.com");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
		return;
	}
    
    private XMUser mUser;
    
    /**
     * Asks native code to exit by calling JniMomo.Exit on the GL thread.
     */
    public void onExit()
    {
    	runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
			 JniMomo.Exit();
			}
		 });
    }
    
    /**
     * URL to open when the process is terminated; null means there is none.
     */
    private String mFinishedOpenUrl=null;
    
    public String getmFinishedOpenUrl() {
		return mFinishedOpenUrl;
	}
	/**
	 * With a logged-in user, channel parameters are appended: "u?a=1" becomes
	 * "u?a=1&chid=<id>&chlb=<label>" and "u" becomes "u?chid=<id>&chlb=<label>". Without a user
	 * the URL is stored as given.
	 */
	public void setmFinishedOpenUrl(String mFinishedOpenUrl) {
		String aUrl=mFinishedOpenUrl;
		if(mUser !=null)
		{
			if((mFinishedOpenUrl.indexOf("?"))>0)
			{
				aUrl+="&";
			}else
			{
				aUrl+="?";
			}
			// channel id and label are only known for a logged-in user
			aUrl+="chid="+mUser.getChannelID()+"&chlb="+mUser.getChannelLabel();
		}
		Log.d("chinarailwaylj aUrl=",aUrl);
		this.mFinishedOpenUrl = aUrl;
	}
    
    /**
     * onLogout clears the user and exits only if native code had reported a login. Success stores
     * the user and reports it to native code, and failure clears the user and reports LoginFail.
     */
    private XMUserListener mUserListener = new XMUserListener() {
		
		@Override
		public void onLogout(Object customObject) {
			mUser = null;
			if(isMbHaveLogin())
			{
				doExit();
			}
		}
		
		@Override
		public void onLoginSuccess(XMUser user, Object customObject) {
			mUser = user;
			chinarailway.getThis().doCheckLogin();
		}
		
        @Override
        public void onLoginFailed(String errorMsg, Object customObject) {
        	mUser = null;
        	onLoginFail();
        }
    };
    
    public void onLoginFail()
    {
		runOnGLThread(new Runnable() {
				
			@Override
			public void run() {
				JniMomo.LoginFail();
			}
		});
    }
	
    /**
     * Prefers the SDK username. With no user or an empty name it builds a default: roleId 7 gives
     * 中华铁路7, while 0 or a negative id gives just 中华铁路.
     */
    public String getMyNKName(int roleId)
    {
    	if(mUser == null || mUser.getUsername().equals("")){
			String roleName = "中华铁路";
			if(roleId > 0){
				roleName = roleName + roleId;
			}
			return roleName;
		}
    	return mUser.getUsername();
    }
    
    /**
     * Sends the enterServer event to GameProxy as a JSON object of strings, with ints written as
     * decimal text. For example, roleId 5, lv 3 and gem 100 give roleId "5", roleLevel "3" and
     * balance "100", while zone, vip and party stay fixed.
     */
    public void SetExtEnterServer(int roleId, int lv, int gem)
    {
		String rid = "";
		rid += roleId;
		
		String sLv = "";
		sLv += lv;
		
		String sGem = "";
		sGem += gem;
		
		// 创建数据
		Map<String, String> mapPlayerData = new HashMap<String, String>();
		mapPlayerData.put("zoneId", "1");
		mapPlayerData.put("zoneName", "无区服");
		mapPlayerData.put("vip", "1");
		mapPlayerData.put("partyName", "无帮派");
		mapPlayerData.put("_id", "enterServer");

		mapPlayerData.put("roleId", rid);
		mapPlayerData.put("roleName", getMyNKName(roleId));
		mapPlayerData.put("roleLevel", sLv);
		mapPlayerData.put("balance", sGem);
		JSONObject obj = new JSONObject(mapPlayerData);
		
		GameProxy.getInstance().setExtData(chinarailway.this, obj.toString());
    }
    
    /**
     * Same payload shape as SetExtEnterServer, with _id createRole, level fixed at 1 and balance
     * at 0.
     */
    public void SetExtCreateRole(int roleId)
    {
    	String rid = "";
		rid += roleId;
		// 创建数据
		Map<String, String> mapPlayerData = new HashMap<String, String>();
		mapPlayerData.put("_id", "createRole");
		
		mapPlayerData.put("roleId", rid);
		mapPlayerData.put("roleName", getMyNKName(roleId));
		mapPlayerData.put("roleLevel", "1");
		mapPlayerData.put("balance", "0");
		mapPlayerData.put("zoneId", "1");
		mapPlayerData.put("zoneName", "无区服");
		mapPlayerData.put("vip", "1");
		mapPlayerData.put("partyName", "无帮派");
		JSONObject obj = new JSONObject(mapPlayerData);
		
		GameProxy.getInstance().setExtData(chinarailway.this, obj.toString());
    }
    
    /**
     * levelUp event with the same fixed fields; balance is always sent as 0 here.
     */
    public void SetExtLevelUp(int roleId, int lv)
    {
    	String rid = "";
		rid += roleId;
		
		String sLv = "";
		sLv += lv;
		
		// 创建数据
		Map<String, String> mapPlayerData = new HashMap<String, String>();
		mapPlayerData.put("_id", "levelUp");
		
		mapPlayerData.put("roleId", rid);
		mapPlayerData.put("roleName", getMyNKName(roleId));
		mapPlayerData.put("roleLevel", sLv);
		mapPlayerData.put("balance", "0");
		mapPlayerData.put("zoneId", "1");
		mapPlayerData.put("zoneName", "无区服");
		mapPlayerData.put("vip", "1");
		mapPlayerData.put("partyName", "无帮派");
		JSONObject obj = new JSONObject(mapPlayerData);
		
		GameProxy.getInstance().setExtData(chinarailway.this, obj.toString());
    }

    /**
     * mUser is read inside the GL runnable, so the values sent are those current when it runs. The
     * third LoginSuccess argument is channelID;productCode;channelLabel:channelUserId, for example
     * c1;p2;lbl:u9.
     */
    private void doCheckLogin() {
    	if (mUser == null) {
    		Toast.makeText(this, "请先登陆", Toast.LENGTH_LONG).show();
    	}
    	else {
		    runOnGLThread(new Runnable() {
		 		
		 		@Override
		 		public void run() {
		 			String sChannelIDAndProductCode=mUser.getChannelID();
		 			sChannelIDAndProductCode+=";";
		 			sChannelIDAndProductCode+=mUser.getProdcutCode();
		 			sChannelIDAndProductCode+=";";
		 			sChannelIDAndProductCode+=mUser.getChannelLabel()+":"+mUser.getChannelUserId();
		 			JniMomo.LoginSuccess(mUser.getUserID(), mUser.getToken(), sChannelIDAndProductCode);
		 		}
		 		});
    			
		}
	}
    
    /**
     * Either exit path destroys the GameProxy application data and then requests native Exit. When
     * the SDK provides no exit dialog of its own, a non-cancelable dialog is shown first.
     */
    public void doExit() {
    	GameProxy.getInstance().exit(chinarailway.this, new XMExitCallback() {
			
			@Override
			public void onNo3rdExiterProvide() {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(chinarailway.this);
		        builder.setMessage("您已经退出游戏！");
		        builder.setPositiveButton("退出", new DialogInterface.OnClickListener(){
		        	public void onClick(DialogInterface dialog, int which){
		        		// 应用退出清理数据
		        		GameProxy.getInstance().applicationDestroy(chinarailway.this);
		        		chinarailway.this.onExit();
		        	}
	        	});
        	  		        
		        builder.setCancelable(false);
		        builder.show();
			}
			
			@Override
			public void onExit() {
			    Toast.makeText(chinarailway.this, "游戏退出。", Toast.LENGTH_LONG).show();
			    // 应用退出清理数据
			    GameProxy.getInstance().applicationDestroy(chinarailway.this);
			    chinarailway.this.onExit();
			}
		});
	}
    
    /**
     * Starts the SDK login; the result arrives through mUserListener.
     */
    public void doLogin() {
		GameProxy.getInstance().login(chinarailway.this, "login");
	}
	
	public void doLogout() {
		GameProxy.getInstance().logout(chinarailway.this, "logout");
	}
	
    /**
     * Returns the channel label read by XMUtils.getChannelLabel.
     */
    public String getChanelLabel() {
		XMUtils.getManifestMeta(chinarailway.this, "TD_CHANNEL_ID");
		String chanelLabel = XMUtils.getChannelLabel(chinarailway.this);
		
		return chanelLabel;
	}
}
