package com.sydelia.p1296;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.XMUser;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.ShadowJniMomo;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Each JNI entry as the native game calls it, with the game started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class JniMomoJobsTest {

	/**
	 * This is the shared instance from getInstance, so the sign-in, exiter and pay settings made
	 * here are the ones every getInstance caller sees.
	 */
	private final GameProxy proxy = GameProxy.getInstance();
	private final XMUser user = new XMUser("u1", "Li", "tok", "7", "lbl", "cu9", "p1");
	private chinarailway game;

	@Before
	public void startGame() {
		ShadowJniMomo.calls.clear();
		proxy.signInAs(null);
		proxy.setExiterProvided(false);
		proxy.setPaid(false);
		// setup() takes the activity through create, start and resume, so it is fully up before
		// any entry runs.
		game = Robolectric.buildActivity(chinarailway.class).setup().get();
	}

	/** Calls a JniMomo entry as JNI does, private ones included, then runs what it posted. */
	private static void jni(String name, Object... args) throws Exception {
		// getDeclaredMethod needs the exact signature, so boxed Integer, Long and Boolean
		// arguments map back to int, long and boolean, and any other argument keeps its runtime
		// class (a byte[] matches a byte[] parameter). A null argument throws here at getClass.
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			types[i] = arg instanceof Integer ? int.class : arg instanceof Long ? long.class
					: arg instanceof Boolean ? boolean.class : arg.getClass();
		}
		// setAccessible lets this reach private entries too, and invoke takes a null target
		// because the entries are static. Anything an entry throws arrives wrapped in
		// InvocationTargetException.
		Method entry = JniMomo.class.getDeclaredMethod(name, types);
		entry.setAccessible(true);
		entry.invoke(null, args);
		// An entry may only post its work to the main looper, so the looper is drained before
		// returning and the assertions then see the result.
		idle();
	}

	private static void idle() {
		// Runs every task that is already due on the paused main looper, while tasks posted with a
		// delay stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static byte[] utf8(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Clicks a button on the latest dialog and drains the looper. The dialog is returned so a test
	 * can compare it with whatever is latest afterwards.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	/**
	 * OpenMomo with 0 signs the user in, and SetHaveLogin marks the game as logged in. The calls
	 * this records are then dropped, so later assertions see only their own.
	 */
	private void signIn() throws Exception {
		proxy.signInAs(user);
		jni("OpenMomo", 0);
		jni("SetHaveLogin", true);
		ShadowJniMomo.calls.clear();
	}

	/**
	 * Each call removes one intent from the started queue, so a second call gives the next one, or
	 * null when none is left.
	 */
	private Intent nextStarted() {
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void openMomoLogsInTheSignedInUserElseFails() throws Exception {
		jni("OpenMomo", 1);
		proxy.signInAs(user);
		jni("OpenMomo", 1);
		// The first OpenMomo runs before signInAs, so it gives LoginFail. With user
		// u1/Li/tok/7/lbl/cu9/p1, the success call carries userID, then token, then
		// channelID;prodcutCode;channelLabel:channelUserId, which is 7;p1;lbl:cu9.
		assertEquals(Arrays.asList("LoginFail()", "LoginSuccess(u1, tok, 7;p1;lbl:cu9)"),
				ShadowJniMomo.calls);
	}

	@Test
	public void setHaveLoginSetsTheFlag() throws Exception {
		jni("SetHaveLogin", true);
		assertTrue(game.isMbHaveLogin());
	}

	@Test
	public void msgBoxShowsTheMessageAndRetryReachesTheGame() throws Exception {
		jni("OpenMsgBox", utf8("网络错误"), 0);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络错误", shadowOf(info).getMessage());
		assertEquals("确定", info.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// Code -1 gives a two-button box whose positive button sends ReTry, while code 0 shows a
		// single 确定 button.
		jni("OpenMsgBox", utf8("重连？"), -1);
		assertEquals("退出", ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Collections.singletonList("ReTry()"), ShadowJniMomo.calls);
	}

	@Test
	public void exitOnlyBoxExitsOnlyAfterLogin() throws Exception {
		jni("OpenMsgBox", utf8("bye"), -2);
		// Before SetHaveLogin, the negative button opens nothing new, so the latest dialog is
		// still the box itself. After it, the same click opens the exit confirmation.
		AlertDialog box = click(DialogInterface.BUTTON_NEGATIVE);
		assertSame(box, ShadowAlertDialog.getLatestAlertDialog());

		jni("SetHaveLogin", true);
		jni("OpenMsgBox", utf8("bye"), -2);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("您已经退出游戏！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void userCentreOpensItsPage() throws Exception {
		jni("OpenMsgBox", utf8(""), CrMainHandler.MH_MSG_WHAT_OpenMomoCenter);
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://baidu.com", view.getDataString());
	}

	@Test
	public void logoutClearsTheUserAndExitsOnlyAfterLogin() throws Exception {
		proxy.signInAs(user);
		jni("OpenMomo", 0);
		// Logout before SetHaveLogin is expected to leave index 0 at the default name and show no
		// dialog.
		jni("OpenMsgBox", utf8(""), CrMainHandler.MH_MSG_WHAT_AskForLogout);
		assertEquals("中华铁路", game.getMyNKName(0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		jni("SetHaveLogin", true);
		jni("OpenMsgBox", utf8(""), CrMainHandler.MH_MSG_WHAT_AskForLogout);
		assertEquals("您已经退出游戏！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void roleEventsReachTheChannel() throws Exception {
		// onLjCreateRole is public and needs no reflection. Role id 9 is expected to give the
		// default name plus the id, 中华铁路9, at level 1.
		JniMomo.onLjCreateRole(9);
		idle();
		JSONObject created = new JSONObject(proxy.getExtData());
		assertEquals("createRole", created.getString("_id"));
		assertEquals("中华铁路9", created.getString("roleName"));
		assertEquals("1", created.getString("roleLevel"));

		signIn();
		// After sign-in the role name is expected to be the username, Li, with level 3 and balance
		// 50 taken from the last two arguments as strings.
		JniMomo.onLjEnterServer(9, 3, 50);
		idle();
		JSONObject entered = new JSONObject(proxy.getExtData());
		assertEquals("enterServer", entered.getString("_id"));
		assertEquals("Li", entered.getString("roleName"));
		assertEquals("3", entered.getString("roleLevel"));
		assertEquals("50", entered.getString("balance"));

		// A level-up is expected to report the role id and new level, with balance "0".
		JniMomo.onLjLevelUp(9, 4);
		idle();
		JSONObject levelled = new JSONObject(proxy.getExtData());
		assertEquals("levelUp", levelled.getString("_id"));
		assertEquals("9", levelled.getString("roleId"));
		assertEquals("4", levelled.getString("roleLevel"));
		assertEquals("0", levelled.getString("balance"));
	}

	@Test
	public void userInfoAnswersOnlyForTheLocalPlayer() throws Exception {
		// Only the empty id gets an answer: index 5 yields name 中华铁路5, an empty nickname, zero
		// icon and VIP level, and true. The "someone" call records nothing.
		jni("GetUserInfo", utf8("someone"), 5);
		jni("GetUserInfo", utf8(""), 5);
		assertEquals(Collections.singletonList("PutMomoUserInfo(0, 中华铁路5, , 0, 0, true)"),
				ShadowJniMomo.calls);
	}

	@Test
	public void buyPaysTheTablePriceAndReportsTheResult() throws Exception {
		// The order string follows GameProxy.pay as price,item,count,callBackInfo. So 56baoshi
		// expects price 600 and count 56, 2043baoshi expects 18800 and 2043, and the sequence
		// number is passed through as callBackInfo.
		jni("Buy", utf8("56baoshi"), 42L);
		assertEquals("600,宝石,56,42", proxy.getLastOrder());

		proxy.setPaid(true);
		jni("Buy", utf8("2043baoshi"), 43L);
		assertEquals("18800,宝石,2043,43", proxy.getLastOrder());
		assertEquals(Arrays.asList("BuyProductResult(42, false)", "BuyProductResult(43, true)"),
				ShadowJniMomo.calls);
	}

	@Test
	public void versionInfoComesFromTheManifest() throws Exception {
		jni("GetVersionInfo");
		assertEquals(Collections.singletonList("SetVersionInfo(1.2(5))"), ShadowJniMomo.calls);
	}

	@Test
	public void urlOpensNowOrAfterTheGameExits() throws Exception {
		// Mode 0 opens the URL at once and unchanged. After sign-in, mode -1 starts nothing and
		// sends Exit. Only the terminate-process message later opens the saved URL, with chid=7
		// and chlb=lbl from the channel id and label, and then kills the process.
		jni("OpenUrl", utf8("http://example.com/a"), 0);
		assertEquals("http://example.com/a", nextStarted().getDataString());

		signIn();
		jni("OpenUrl", utf8("http://example.com/b"), -1);
		assertNull(nextStarted());
		assertEquals(Collections.singletonList("Exit()"), ShadowJniMomo.calls);

		jni("OpenMsgBox", utf8(""), CrMainHandler.MH_MSG_WHAT_Cocos2dXTerminateProcess);
		assertEquals("http://example.com/b?chid=7&chlb=lbl", nextStarted().getDataString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitWithoutChannelExiterAsksFirst() throws Exception {
		jni("OpenMsgBox", utf8("重连？"), -1);
		click(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog exitBox = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您已经退出游戏！", shadowOf(exitBox).getMessage());
		// Back must leave the box showing and record nothing, so only its buttons can close it.
		exitBox.onBackPressed();
		idle();
		assertTrue(exitBox.isShowing());
		assertTrue(ShadowJniMomo.calls.isEmpty());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Collections.singletonList("Exit()"), ShadowJniMomo.calls);
	}

	@Test
	public void exitWithChannelExiterToastsAndExits() throws Exception {
		// With an exiter, the stub's exit calls onExit, which is expected to toast and send Exit
		// without any dialog.
		proxy.setExiterProvided(true);
		jni("OpenMsgBox", utf8("重连？"), -1);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("游戏退出。", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.singletonList("Exit()"), ShadowJniMomo.calls);
	}

	@Test
	public void chanelLabelIsTheManifestChannel() {
		assertEquals("ch01", game.getChanelLabel());
	}

	@Test
	public void checkLoginWithoutUserAsksToLogIn() throws Exception {
		// doCheckLogin is private, so it is reached by reflection on this activity instance.
		Method checkLogin = chinarailway.class.getDeclaredMethod("doCheckLogin");
		checkLogin.setAccessible(true);
		checkLogin.invoke(game);
		idle();
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowJniMomo.calls.isEmpty());
	}

	@Test
	public void deferredUrlGetsChannelOnlyWhenSignedIn() throws Exception {
		game.setmFinishedOpenUrl("http://example.com/a");
		assertEquals("http://example.com/a", game.getmFinishedOpenUrl());

		signIn();
		game.setmFinishedOpenUrl("http://example.com/a?x=1");
		// Once a user is signed in, a URL that already has a query gets &chid=7&chlb=lbl appended.
		// Before sign-in it is stored as given.
		assertEquals("http://example.com/a?x=1&chid=7&chlb=lbl", game.getmFinishedOpenUrl());
	}
}
