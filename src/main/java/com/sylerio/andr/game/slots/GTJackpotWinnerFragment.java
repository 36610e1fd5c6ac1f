/*
 * Shows one jackpot winner's details on a page. newInstance stores the winner in the fragment's
 * arguments bundle and onCreate reads it back. onCreateView then inflates the layout and fills
 * each view from the winner's fields, loading the avatar bitmap from the shared store by avatar
 * id.
 */
package com.sylerio.andr.game.slots;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.clientserver.model.GTJackpotWinner;
import com.sylerio.clientserver.util.GTUtils;

public class GTJackpotWinnerFragment extends Fragment {

	private GTJackpotWinner jackpotWinner;
	
	public static final String EXTRA_JACKPOT_WINNER = "com.sylerio.andr.jackpot_winner";
	
	private ImageView avatarImageView;
	private TextView displayNameTextView;
	private TextView jackpotTextView;
	private TextView winTimeTextView;
	private TextView gtIdTextView;
	private CheckBox goldMembershipCheckBox;
	private TextView selfDescTextView;
	
	/**
	 * Passing the winner through arguments lets the system rebuild the fragment with the same
	 * winner after recreation. Create instances only through this method, since onCreate expects
	 * the arguments to be set.
	 */
	public static GTJackpotWinnerFragment newInstance(GTJackpotWinner jackpotWinner) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_JACKPOT_WINNER, jackpotWinner);
		
		GTJackpotWinnerFragment fragment = new GTJackpotWinnerFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field so onCreateView, which runs after onCreate, can read it.
		jackpotWinner = (GTJackpotWinner) getArguments().getSerializable(EXTRA_JACKPOT_WINNER);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.game_slots_fragment_jackpot_winner, parent, false);
		
		avatarImageView = (ImageView) v.findViewById(R.id.jackpot_winner_avatarImageView);
		Bitmap avatarImg = GTAndrStore.get().getAvatarBitmap(jackpotWinner.getAvatarId());
		avatarImageView.setImageBitmap(avatarImg);
		
		displayNameTextView = (TextView) v.findViewById(R.id.jackpot_winner_displayNameTextView);
		displayNameTextView.setText(jackpotWinner.getDisplayName());
		
		// Amount won beyond the preset target: an actual amount of 5200 with a preset of 5000 is
		// shown as "5200(over 200)".
		int delta = jackpotWinner.getActualAmount() - jackpotWinner.getPresetAmount();
		
		jackpotTextView = (TextView) v.findViewById(R.id.jackpot_winner_jackpotTextView);
		StringBuilder jackpotStrBldr = new StringBuilder();
		jackpotStrBldr.append(jackpotWinner.getActualAmount()).append("(over ").append(delta).append(')');
		jackpotTextView.setText(jackpotStrBldr);
		
		winTimeTextView = (TextView) v.findViewById(R.id.jackpot_winner_winTimeTextView);
		winTimeTextView.setText(GTUtils.dateTimeToString(jackpotWinner.getWinTime(), true));
		
		gtIdTextView = (TextView) v.findViewById(R.id.jackpot_winner_gtIdTextView);
		// Concatenating an empty string turns the id into text before setText.
		gtIdTextView.setText(jackpotWinner.getGtId() + "");
		
		goldMembershipCheckBox = (CheckBox) v.findViewById(R.id.jackpot_winner_goldMembershipCheckBox);
		// A membership value of 1 checks the box; it is disabled, so the box only displays the
		// status.
		goldMembershipCheckBox.setChecked(jackpotWinner.getMembership() == 1);
		goldMembershipCheckBox.setEnabled(false);
		
		selfDescTextView = (TextView) v.findViewById(R.id.jackpot_winner_selfDescTextView);
		selfDescTextView.setText(jackpotWinner.getSelfDesc());
		
		return v;
	}
}
