/*
 * Runs requests from JniMomo on the thread that created this handler. Each Message's what picks an
 * action, and obj carries either a String (dialog codes) or a JniCallParamBean holding the
 * arguments. Dialog codes build non-cancelable AlertDialogs whose buttons exit the game or ask
 * native code to retry. The other codes call into the running chinarailway activity, the
 * MyMDKTrade singleton or the platform. Results meant for native code are wrapped in Runnables and
 * sent to the GL thread with runOnGLThread, and the OpenUrl tag -1 case pairs with the terminate
 * code through the activity's stored finished URL.
 */
package com.sydelia.p1296;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.sydelia.p1296.momobiz.JniCallParamBean;
import com.sydelia.p1296.momobiz.MyMDKTrade;

public class CrMainHandler extends Handler {
	public static final int MH_MSG_WHAT_AskForLogout = 103;
	public static final int MH_MSG_WHAT_Buy = 120;
	public static final int MH_MSG_WHAT_Cocos2dXTerminateProcess = 200;
	public static final int MH_MSG_WHAT_CreatRole = 104;
	/**
	 * The three dialog codes matter because JniMomo.OpenMsgBox passes its type straight through as
	 * what, so native code selects a dialog by sending -2, -1 or 0.
	 */
	public static final int MH_MSG_WHAT_DLG0 =0;
	public static final int MH_MSG_WHAT_DLG_1 = -1;
	public static final int MH_MSG_WHAT_DLG_2 = -2;
	public static final int MH_MSG_WHAT_EnterServer = 105;
	public static final int MH_MSG_WHAT_GetUserInfo = 110;
	public static final int MH_MSG_WHAT_GetVersionInfo = 130;
	public static final int MH_MSG_WHAT_LevelUp =106;
	public static final int MH_MSG_WHAT_OpenMomo=101;
	public static final int MH_MSG_WHAT_OpenMomoCenter=102;
	public static final int MH_MSG_WHAT_OpenUrl=150;
	public static final int MH_MSG_WHAT_SetHaveLogin=100;
	@Override
	public void handleMessage(Message msg) {
		// Set only when obj is a JniCallParamBean; the dialog cases carry a String instead, and
		// every case that reads jcpb relies on its sender attaching a bean.
		JniCallParamBean jcpb=null;
		if(msg.obj!=null&&msg.obj instanceof JniCallParamBean)
		{
		  jcpb=(JniCallParamBean)msg.obj;
		}
    		AlertDialog alertDialog;
	    		switch(msg.what)
	    		{
		    		// -2 has a single button that closes the dialog and, only when the login flag
		    		// is set, also starts the exit flow; before login it just closes.
		    		case MH_MSG_WHAT_DLG_2:
		            {
		            	 alertDialog =new AlertDialog.Builder(chinarailway.getContext()).setMessage((String) msg.obj)
			            		 .setNegativeButton("退出", new DialogInterface.OnClickListener()
			            		 {
						           	 @Override
						                public void onClick(DialogInterface dialog, int which) 
						                {
						                	dialog.dismiss();
						           		  if(chinarailway.getThis().isMbHaveLogin()){
						           			chinarailway.getThis().doExit();
						           		  }	 
						           	   }
		            	 }).create();
		                alertDialog.show();
		                alertDialog.setCancelable(false);// 此方法点击提示对话框以外的页面不会消失
		            }break;
		    		// -1 offers quit, which always runs doExit, or retry, which calls native ReTry
		    		// on the GL thread before closing.
		    		case MH_MSG_WHAT_DLG_1:
		            {
		            	 alertDialog =new AlertDialog.Builder(chinarailway.getContext()).setMessage((String) msg.obj)
		            		 .setNegativeButton("退出", new DialogInterface.OnClickListener()
			            	 {
					           	 @Override
					                public void onClick(DialogInterface dialog, int which) 
					                {
					           		  dialog.dismiss();
					           		  chinarailway.getThis().doExit();
					           	   }
		            	 }).setPositiveButton("重试", new DialogInterface.OnClickListener()
	            		 {
				           	 @Override
				                public void onClick(DialogInterface dialog, int which) 
				                {
				           		chinarailway.getThis().runOnGLThread(new Runnable() {
								
				   					@Override
				   					public void run() {
				   					 JniMomo.ReTry();
				   					}
				   				 });
				           		 
				           		dialog.dismiss();
				           	   }
	            	      }).create();
		                alertDialog.show();
		                alertDialog.setCancelable(false);// 此方法点击提示对话框以外的页面不会消失
		            }break;
		    		// 0 is a plain notice whose one button only closes it.
		    		case MH_MSG_WHAT_DLG0:
		            {
		            	 alertDialog =new AlertDialog.Builder(chinarailway.getContext()).setMessage((String) msg.obj)
		            		 .setNegativeButton("确定", new DialogInterface.OnClickListener()
		            		 {
						           	 @Override
						                public void onClick(DialogInterface dialog, int which) 
						                {
						           		  dialog.dismiss();
						           	   }
		            	 }).create();
		                alertDialog.show();
		                alertDialog.setCancelable(false);// 此方法点击提示对话框以外的页面不会消失
		            }break;
		    			
	    			// Mirrors the native login state into the activity; the -2 dialog and the
	    			// logout listener read this flag to decide whether to exit.
	    			case MH_MSG_WHAT_SetHaveLogin:
    			    {
    			    	chinarailway.getThis().setMbHaveLogin(jcpb.isBoolArg());
	    			}break;
	    			case MH_MSG_WHAT_OpenMomo:
	    			{
	    				chinarailway.getThis().doLogin();
	    			}break;
	    			case MH_MSG_WHAT_OpenMomoCenter:
	    			{
	    				chinarailway.getThis().OpenMomoCenter();
	    			}break;
	    			case MH_MSG_WHAT_AskForLogout:
	    				chinarailway.getThis().doLogout();
	    				break;
	    			case MH_MSG_WHAT_CreatRole:
	    				chinarailway.getThis().SetExtCreateRole(jcpb.getIntArg());
	    				break;
	    			case MH_MSG_WHAT_EnterServer:
	    				chinarailway.getThis().SetExtEnterServer(jcpb.getIntArg(), jcpb.getIntArg1(), jcpb.getIntArg2());
	    				break;
	    			case MH_MSG_WHAT_LevelUp:
	    				chinarailway.getThis().SetExtLevelUp(jcpb.getIntArg(), jcpb.getIntArg1());
	    				break;
	    			case MH_MSG_WHAT_Buy:
	    				MyMDKTrade.shared().buy(jcpb.getStrArg(), jcpb.getLongArg());
	    				break;
	    			case MH_MSG_WHAT_GetVersionInfo:
	    				// Reports the installed version to native code as
	    				// versionName(versionCode), so name 1.2 and code 12 give "1.2(12)". If the
	    				// package lookup fails, nothing is sent.
	    				PackageManager packageManager = chinarailway.getThis().getPackageManager();  
	    			      // 获取手机当前应用程序的包的信息  
	    			      PackageInfo packInfo;
						try {
							packInfo = packageManager.getPackageInfo(chinarailway.getThis().getPackageName(), 0);
							String sVerInfo=packInfo.versionName+"("+packInfo.versionCode+")";
		    			    chinarailway.getThis().runOnGLThread(new VersionInfoRunable(sVerInfo));  
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}  
	    				break;
	    			case MH_MSG_WHAT_OpenUrl:
	    				// Tag -1 defers the URL: it is stored, with channel parameters appended
	    				// when a user is logged in, and native Exit is requested, so the browser
	    				// opens only at terminate time. Any other tag opens the URL right away.
	    				if(jcpb.getIntArg()==-1)
	    				{
	    					chinarailway.getThis().setmFinishedOpenUrl(jcpb.getStrArg());
	    					chinarailway.getThis().onExit();
	    				}else
	    				{
	    				Intent i=new Intent(Intent.ACTION_VIEW);
	    				i.setData(Uri.parse(jcpb.getStrArg()));
	    				chinarailway.getContext().startActivity(i);
	    				}
	    				break;
	    			case MH_MSG_WHAT_GetUserInfo:
	    				
	    				// Only a null or empty id is answered: the name comes from getMyNKName and
	    				// is sent as the mobileID argument, with the other fields blank, zero or
	    				// true. Other ids get no reply.
	    				if(jcpb.getStrArg()==null||jcpb.getStrArg().isEmpty())//its mine
	    				{
	    					String sName=chinarailway.getThis().getMyNKName(jcpb.getIntArg());
		    				chinarailway.getThis().runOnGLThread(new ObjectRunable(sName)
		    				{
								
								@Override
								public void run() {
									JniMomo.PutMomoUserInfo(0, (String)this.mobj, "", 0,0,true);
							
								}
							 });
	    				}
	    				break;
	    			case MH_MSG_WHAT_Cocos2dXTerminateProcess:
	    			{
	   				    // Opens any URL stored by the OpenUrl -1 path before killing this process,
	   				    // because nothing after killProcess runs.
	   				    if(chinarailway.getThis().getmFinishedOpenUrl()!=null)
	    				{
	    					Intent i=new Intent(Intent.ACTION_VIEW);
		    				i.setData(Uri.parse(chinarailway.getThis().getmFinishedOpenUrl()));
		    				chinarailway.getContext().startActivity(i);
	    				}
	    				android.os.Process.killProcess(android.os.Process.myPid()); 
	    			}break;
	    			default:
	    				break;
	    		};   
    		
	}//end of handlemsg
	
	/**
	 * Runnable that carries one value into an anonymous subclass's run; its own run does nothing.
	 */
	private class ObjectRunable implements Runnable
	{
		protected Object mobj=null;
	    public ObjectRunable(Object aObj)
	    {
	    	mobj=aObj;
	    }
		@Override
		public void run() {
		
		}
	}
	/**
	 * Hands the version string to native SetVersionInfo when it runs on the GL thread.
	 */
	private class VersionInfoRunable implements Runnable
	{
		protected String mstr="";
	 	public VersionInfoRunable(String versionInfo)
	    {
	    	mstr=versionInfo;
	    }
		@Override
		public void run() {
			JniMomo.SetVersionInfo(mstr);
		}
	}
	
}
