// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here: the signed-in user.
package com.torberio.game.proxy;

public class XMUser {

	private final String userID;
	private final String username;
	private final String token;
	private final String channelID;
	private final String channelLabel;
	private final String channelUserId;
	private final String prodcutCode;

	public XMUser(String userID, String username, String token, String channelID,
			String channelLabel, String channelUserId, String prodcutCode) {
		this.userID = userID;
		this.username = username;
		this.token = token;
		this.channelID = channelID;
		this.channelLabel = channelLabel;
		this.channelUserId = channelUserId;
		this.prodcutCode = prodcutCode;
	}

	public String getUserID() {
		return userID;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public String getChannelID() {
		return channelID;
	}

	public String getChannelLabel() {
		return channelLabel;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getProdcutCode() {
		return prodcutCode;
	}
}
