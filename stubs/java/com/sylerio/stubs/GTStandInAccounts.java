package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTAvatar;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Part of the game server's plain stand-in: accounts kept in memory, one set per server.
 * Sign-up 100000, sign-in 100004, sign-out 100005, change password 100006, update info 100025,
 * change avatar 100023 and top 10 100075, answered as GTUserProfileActivity, GTVirtualCanvas and
 * GTTop10Activity read them.
 */
public class GTStandInAccounts {

	/** Balance of a new account (the FAQ's daily replenishment level for normal users). */
	public static final int INITIAL_BALANCE = 1000;

	private static final Map<GTStandInServer, GTStandInAccounts> ALL = new WeakHashMap<GTStandInServer, GTStandInAccounts>();

	private final Map<Integer, GTUser> accounts = new LinkedHashMap<Integer, GTUser>();
	private int nextAccountId = 1001;

	public static void register(GTStandInServer server) {
		of(server);
		server.on(100000, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100000, of(client.getServer()).signUp(client, GTUtils.decodeStringArray(data)));
			}
		});
		server.on(100004, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100004, of(client.getServer()).signIn(client, GTUtils.decodeStringArray(data)));
			}
		});
		server.on(100005, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.user = null;
			}
		});
		server.on(100006, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100006, new byte[] { of(client.getServer()).changePassword(client, GTUtils.decodeStringArray(data)) });
			}
		});
		server.on(100025, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100025, of(client.getServer()).updateInfo(client, GTUser.decodeUser(data)));
			}
		});
		server.on(100023, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client.getServer()).changeAvatar(client, GTUtils.fourBytesToInt(data, 0));
			}
		});
		server.on(100075, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100075, GTUtils.encodeStringArray(of(client.getServer()).top10()));
			}
		});
	}

	/** The accounts of a server. */
	public static GTStandInAccounts of(GTStandInServer server) {
		synchronized (ALL) {
			GTStandInAccounts accounts = ALL.get(server);
			if (accounts == null) {
				accounts = new GTStandInAccounts();
				ALL.put(server, accounts);
			}
			return accounts;
		}
	}

	/** The account record of a GT ID, or null; signed-in clients share this record as their user. */
	public synchronized GTUser account(int accountId) {
		return accounts.get(accountId);
	}

	/** For a test's own setup: makes an account a gold member (sent with its next sign-in or update). */
	public static void makeGoldMember(GTStandInServer server, int accountId) {
		of(server).account(accountId).setMembership((byte) 1);
	}

	private static byte[] reply(int status, GTUser user) {
		byte[] userData = GTUser.encodeUser(user);
		byte[] data = new byte[userData.length + 1];
		data[0] = (byte) status;
		System.arraycopy(userData, 0, data, 1, userData.length);
		return data;
	}

	synchronized byte[] signUp(GTStandInClient client, String[] tigerInfo) {
		String account = tigerInfo[0];
		String password = tigerInfo[1];
		String displayName = tigerInfo[13];
		if (!GTUtils.validAccount(account) || !GTUtils.validPassword(password) || !GTUtils.validDisplayName(displayName)) {
			return new byte[] { 102 };
		}
		for (GTUser user : accounts.values()) {
			if (user.getAccount().equals(account)) {
				return new byte[] { 101 };
			}
		}
		GTUser user = new GTUser(nextAccountId++, account, password, displayName);
		user.setBalance(INITIAL_BALANCE);
		user.setSignUpTime(System.currentTimeMillis());
		accounts.put(user.getAccountId(), user);
		client.user = user;
		return reply(100, user);
	}

	synchronized byte[] signIn(GTStandInClient client, String[] tigerInfo) {
		GTUser user;
		try {
			user = accounts.get(Integer.parseInt(tigerInfo[16]));
		} catch (NumberFormatException e) {
			user = null;
		}
		if (user == null) {
			return new byte[] { 101 };
		}
		if (user.getStatus() == GTUser.STATUS_SUSPENDED) {
			return new byte[] { 106 };
		}
		if (!user.getPassword().equals(tigerInfo[1])) {
			return new byte[] { 102 };
		}
		for (GTStandInClient other : client.getServer().getClients()) {
			if (other != client && other.user == user) {
				return new byte[] { 103 };
			}
		}
		// the client zeroes its offline delta once signed in, so it is taken in here
		try {
			user.setBalance(user.getBalance() + Integer.parseInt(tigerInfo[18]));
		} catch (NumberFormatException e) {
		}
		client.user = user;
		return reply(100, user);
	}

	synchronized byte changePassword(GTStandInClient client, String[] oldAndNew) {
		if (client.user == null) {
			return 101;
		}
		if (!client.user.getPassword().equals(oldAndNew[0])) {
			return 102;
		}
		if (!GTUtils.validPassword(oldAndNew[1])) {
			return 103;
		}
		client.user.setPassword(oldAndNew[1]);
		return 100;
	}

	synchronized byte[] updateInfo(GTStandInClient client, GTUser request) {
		GTUser user = client.user;
		if (user == null || user.getAccountId() != request.getAccountId() || !GTUtils.validDisplayName(request.getDisplayName())) {
			return new byte[] { 102 };
		}
		user.setDisplayName(request.getDisplayName());
		user.setSex(request.getSex());
		return reply(100, user);
	}

	/** 100023: status 100 with the new avatar, the balance delta (minus the price) and the changer, to the changer and its table. */
	void changeAvatar(GTStandInClient client, int avatarId) throws IOException {
		byte[] data = new byte[13];
		synchronized (this) {
			GTUser user = client.user;
			int price = -1;
			for (Object each : GTUtils.createAvatarList()) {
				GTAvatar avatar = (GTAvatar) each;
				if (avatar.getAvatarId() == avatarId) {
					price = avatar.getPrice();
				}
			}
			if (user == null || price < 0 || (avatarId >= 28 && avatarId <= 36 && user.getMembership() != 1)) {
				data[0] = 101;
			} else if (user.getBalance() < price) {
				data[0] = 104;
			} else {
				user.setAvatarId(avatarId);
				user.setBalance(user.getBalance() - price);
				data[0] = 100;
				System.arraycopy(GTUtils.threeIntsTo12Bytes(avatarId, -price, user.getAccountId()), 0, data, 1, 12);
			}
		}
		client.send(100023, data);
		if (data[0] == 100) {
			for (GTStandInClient other : GTStandInLobby.tableMates(client)) {
				other.send(100023, data);
			}
		}
	}

	synchronized String[] top10() {
		List<GTUser> users = new ArrayList<GTUser>(accounts.values());
		Collections.sort(users, new Comparator<GTUser>() {
			public int compare(GTUser a, GTUser b) {
				return b.getBalance() - a.getBalance();
			}
		});
		String[] lines = new String[Math.min(10, users.size())];
		for (int i = 0; i < lines.length; i++) {
			GTUser user = users.get(i);
			lines[i] = (i + 1) + ". " + user.getDisplayName() + "(" + user.getAccountId() + ") GT$" + user.getBalance();
		}
		return lines;
	}
}
