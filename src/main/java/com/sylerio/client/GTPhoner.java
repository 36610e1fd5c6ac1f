package com.sylerio.client;

import com.sylerio.clientserver.model.GTUser;

public class GTPhoner extends GTUser {

	/**
	 * About 2.6 days in milliseconds (225294336 / 86400000), despite the name.
	 */
	private static final int THREE_DAYS = 225294336;
	private static final int MIN_BALANCE_FOR_POST_REVIEW = 10000; // minimal balance for posting review
	private static final int BEST_TIME_FOR_POST_REVIEW = THREE_DAYS; // wait time (ms) before asking for a review

	// This offlineBalanceDelta is used in the case of offline playing. If it is bigger than 0,
	// it represents how many coins have been collected (in offline mode). If it is less than 0,
	// it represents how many coins have been spent (in offline mode).
	private int offlineBalanceDelta;
	
	// The review is asked for once BEST_TIME_FOR_POST_REVIEW has passed since the time stamp
	// and the balance is >= MIN_BALANCE_FOR_POST_REVIEW; -1 means no time stamp yet.
	private long timeStampForPostingReview = -1;
	private boolean alreadyPostedReview;
	private boolean remindPostReviewLater;
	
	//-----------------------------------------------------
	// ----  constructor(s)
	//-----------------------------------------------------
	public GTPhoner() {
	}

	/**
	 * Copies every GTUser field. The review and offline fields keep their defaults: delta 0, time
	 * stamp -1, flags false.
	 */
	public GTPhoner(GTUser user) {
		this.accountId = user.getAccountId();
		this.account = user.getAccount();
		this.password = user.getPassword();
		
		this.firstname = user.getFirstname();
		this.lastname = user.getLastname();
		this.email = user.getEmail();
		this.workPhone = user.getWorkPhone();
		// homePhone is copied from getHomePhone(), so it keeps the user's own home number.
		this.homePhone = user.getHomePhone();
		this.mobile = user.getMobile();
		this.signUpTime = user.getSignUpTime();
		
		this.displayName = user.getDisplayName();
		this.sex = user.getSex();
		this.age = user.getAge();
		this.selfDesc = user.getSelfDesc();
		this.balance = user.getBalance();
		
		this.screenWidth = user.getScreenWidth();
		this.screenHeight = user.getScreenHeight();
		this.deviceModelId = user.getDeviceModelId();
		this.pin = user.getPin();
		
		this.membership = user.getMembership();
		this.avatarId = user.getAvatarId();
		this.daysToGmExpiration = user.getDaysToGmExpiration();
		this.status = user.getStatus();
		this.tableId = user.getTableId();
		this.roomId = user.getRoomId();
		this.signInTime = user.getSignInTime();
		this.lastActionTime = user.getLastActionTime();
	}
	
	//-----------------------------------------------------
	// ----  common method(s)
	//-----------------------------------------------------
	public void didPostReview() {
		alreadyPostedReview = true;
	}
	
	public void remindPostReviewLater() {
		remindPostReviewLater = true;
		// Starts the wait again from now; with a time stamp set, the phoner can qualify after
		// BEST_TIME_FOR_POST_REVIEW.
		timeStampForPostingReview = System.currentTimeMillis();
	}
	
	//-----------------------------------------------------
	// ----  getters/setters
	//-----------------------------------------------------

	public int getOfflineBalanceDelta() {
		return offlineBalanceDelta;
	}

	public void setOfflineBalanceDelta(int offlineBalanceDelta) {
		this.offlineBalanceDelta = offlineBalanceDelta;
	}

	public long getTimeStampForPostingReview() {
		return timeStampForPostingReview;
	}

	public void setTimeStampForPostingReview(long timeStampForPostingReview) {
		this.timeStampForPostingReview = timeStampForPostingReview;
	}

	public boolean getAlreadyPostedReview() {
		return alreadyPostedReview;
	}

	public void setAlreadyPostedReview(boolean alreadyPostedReview) {
		this.alreadyPostedReview = alreadyPostedReview;
	}

	public boolean getRemindPostReviewLater() {
		return remindPostReviewLater;
	}

	public void setRemindPostReviewLater(boolean remindPostReviewLater) {
		this.remindPostReviewLater = remindPostReviewLater;
	}

	/**
	 * Requires status 0, no earlier review, and a balance of at least 10000. With no time stamp
	 * (-1) it is always false. Both branches below apply the same elapsed-time test.
	 */
	public boolean isCandidateForPostingReview() {
		if (status != 0 || alreadyPostedReview || balance < MIN_BALANCE_FOR_POST_REVIEW) return false;
		if (timeStampForPostingReview == -1) return false;
		if (remindPostReviewLater) return (System.currentTimeMillis() - timeStampForPostingReview >= BEST_TIME_FOR_POST_REVIEW);
		return (System.currentTimeMillis() - timeStampForPostingReview >= BEST_TIME_FOR_POST_REVIEW);
	}
}
