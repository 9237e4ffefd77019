/*
 * Bridges native game code and Android. The native methods declared here receive results from
 * Java. The static methods are entry points that pack their arguments into a JniCallParamBean or
 * String and post a Message to the activity's CrMainHandler. Posting instead of acting directly
 * moves the work onto that handler's thread. Byte-array arguments are decoded as UTF-8 first, and
 * if decoding throws, the error is logged and no message is sent.
 */
package com.sydelia.p1296;

import android.os.Message;
import android.util.Log;

import com.sydelia.p1296.momobiz.JniCallParamBean;

import java.io.UnsupportedEncodingException;

public class JniMomo {

	/**
	 * Implemented in native code; CrMainHandler and chinarailway call these only from runnables
	 * passed to runOnGLThread.
	 */
	public static native void SetVersionInfo(String sVersionAndBuild);
	public static native void LoginSuccess(String sChannelUserInfo,String sToken,String sAddChannleInfo);
	public static native void LoginFail();
	public static native void Exit();
	public static native void PutMomoUserInfo(int eID,String mobileID,String nickName,int nIconIndex,int vipLevel,boolean bChinese );
	public static native void BuyProductResult(long nPaySeqNum, boolean bSuccess);
	public static native void ReTry();
	
	/**
	 * Packs roleId into intArg, which CrMainHandler hands to SetExtCreateRole.
	 */
	public static void onLjCreateRole(int roleId) {  
		JniCallParamBean jcpb=new JniCallParamBean();
		jcpb.setIntArg(roleId);
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_CreatRole, jcpb);
		msg.sendToTarget();
	} 
	/**
	 * intArg, intArg1 and intArg2 carry roleId, lv and gem in that order, matching
	 * SetExtEnterServer's parameters.
	 */
	public static void onLjEnterServer(int roleId, int lv, int gem) {  
		JniCallParamBean jcpb=new JniCallParamBean();
		jcpb.setIntArg(roleId);
		jcpb.setIntArg1(lv);
		jcpb.setIntArg2(gem);
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_EnterServer, jcpb);
		msg.sendToTarget();
	} 
	public static void onLjLevelUp(int roleId, int lv) {  
		JniCallParamBean jcpb=new JniCallParamBean();
		jcpb.setIntArg(roleId);
		jcpb.setIntArg1(lv);
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_LevelUp, jcpb);
		msg.sendToTarget();
	} 
	/**
	 * type becomes the message's what, so it should be -2, -1 or 0 to select a dialog in
	 * CrMainHandler; sMsg is the dialog text.
	 */
	public static void OpenMsgBox(String sMsg,int type)
	{
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),type, sMsg);
		msg.sendToTarget();
	}
	/**
	 * Private, so reachable only from this class or through JNI; setMbHaveLogin stores the flag it
	 * carries.
	 */
	private static void SetHaveLogin(boolean b)
	{
		JniCallParamBean jcpb=new JniCallParamBean();
		jcpb.setBoolArg(b);
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_SetHaveLogin, jcpb);
		msg.sendToTarget();
		
		
	}
	/**
	 * Leads to doLogin on the handler's thread, which starts the GameProxy login.
	 */
	private static void OpenMomo(int iSvIndex)
	{
		JniCallParamBean jcpb=new JniCallParamBean();
		jcpb.setIntArg(iSvIndex);
		
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_OpenMomo, jcpb);
		msg.sendToTarget();
	}
	private static void OpenMomoCenter()
	{
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_OpenMomoCenter);
		msg.sendToTarget();
	}
	private static void OpenMsgBox(byte cszMsg[],int type)
	{
		try {
			
			String sMsg=new String(cszMsg,"Utf-8");
			OpenMsgBox(sMsg,type);
			
		} catch (UnsupportedEncodingException e) {
			 Log.e("JniMomo", "OpenMsgBox", e);
		}
		
	}
	/**
	 * An empty cszMomoid asks for the player's own name, looked up from pid; CrMainHandler sends
	 * no reply for any other id.
	 */
	private static void GetUserInfo(byte[] cszMomoid,int pid)
	{
		
		try {
			JniCallParamBean jcpb=new JniCallParamBean();
			jcpb.setStrArg(new String(cszMomoid,"Utf-8"));
			jcpb.setIntArg(pid);
			Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_GetUserInfo, jcpb);
			msg.sendToTarget();
		} catch (UnsupportedEncodingException e) {
			 Log.e("JniMomo", "GetUserInfo", e);
		}
	}
	/**
	 * procductID and moid travel as strArg and longArg to MyMDKTrade.buy.
	 */
	private static void Buy(byte[] procductID,long moid)
	{
		try {
			JniCallParamBean jcpb=new JniCallParamBean();
			jcpb.setStrArg(new String(procductID,"Utf-8"));
			jcpb.setLongArg(moid);
			Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_Buy, jcpb);
			msg.sendToTarget();
		} catch (UnsupportedEncodingException e) {
			 Log.e("JniMomo", "Buy", e);
		}
	}
	private static void GetVersionInfo()
	{
		Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_GetVersionInfo);
		msg.sendToTarget();
	}
	/**
	 * opTag -1 stores the URL to open at process termination; any other value opens it
	 * immediately.
	 */
	private static void OpenUrl(byte cszUrl[],int opTag)
	{
		try {
			JniCallParamBean jcpb=new JniCallParamBean();
			jcpb.setStrArg(new String(cszUrl,"Utf-8"));
			jcpb.setIntArg(opTag);
			Message msg = Message.obtain(chinarailway.getThis().getMainThreadHandler(),CrMainHandler.MH_MSG_WHAT_OpenUrl, jcpb);
			msg.sendToTarget();
		} catch (UnsupportedEncodingException e) {
			 Log.e("JniMomo", "Buy", e);
		}
	}
}
