package com.brateza.loan.model;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds references to the profile screen's views for reuse after one lookup: rows for orders,
 * about, messages, settings and notices, a login prompt with its arrow, avatar images, and
 * nickname and phone labels.
 */
public class ProfileViewHolder {

	public LinearLayout ordersLayout;
	public LinearLayout aboutLayout;
	public LinearLayout messagesLayout;
	public LinearLayout settingsLayout;
	public LinearLayout noticeLayout;
	public LinearLayout loginPromptLayout;
	public ImageView loginArrow;
	public ImageView avatarIcon;
	public TextView nicknameText;
	public TextView phoneText;
	public ImageView avatarImage;
}
