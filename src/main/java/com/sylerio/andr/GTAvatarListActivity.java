/*
 * Shows the avatars from GTUtils.createAvatarList as a list of cells, each with an image and a
 * price. Tapping an avatar checks the saved user's membership, then either shows a toast or sends
 * the choice through GTAndrStore and closes the screen.
 */
package com.sylerio.andr;

import android.app.ListActivity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.model.GTAvatar;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Vector;

public class GTAvatarListActivity extends ListActivity
{
	private Vector<GTAvatar> avatars;

	// Event Handlers

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set up the UI

		setContentView(R.layout.listview_banner_ads);

		avatars = GTUtils.createAvatarList();

		String [] strings = new String[avatars.size()];

		for (int i = 0; i < strings.length; i++)
		{
			strings[i] = getResources().getText(R.string.price_gt_dollar) + " " + avatars.elementAt(i).getPrice();
		}

		AvatarAdapter adapter = new AvatarAdapter();

		// Bind the data

		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		GTAvatar avatar = avatars.elementAt(position);

		int avatarId = avatar.getAvatarId();

		// check "gold member only" avatar

		GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();

		GTUser user = tigerDao.loadPhoner();

		// Avatar ids 28 to 36 need membership 1. For example, id 30 with membership 0 shows the
		// toast and keeps the list open. loadPhoner must return a saved user at this point.
		if (user.getMembership() != 1 && avatarId >= 28 && avatarId <= 36)
		{
			Toast.makeText(this, R.string.gold_member_only, Toast.LENGTH_SHORT).show();
		}
		else
		{
			// The id is sent as four bytes in message 100023, and the screen closes without
			// waiting for a reply.
			GTAndrStore.get().send(new GTXinyuan(100023, GTUtils.intToFourBytes(avatarId)));

			finish();
		}
	}

	// Other helper methods

	private class AvatarAdapter extends ArrayAdapter<GTAvatar>
	{
		AvatarAdapter()
		{
			// Binds to the same avatars Vector. R.id.avatarPrice first receives the adapter's
			// default text, which getView then replaces with the price.
			super(GTAvatarListActivity.this, R.layout.avatartableviewcell, R.id.avatarPrice, avatars);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View cell = super.getView(position, convertView, parent);

			GTAvatar avatar = avatars.elementAt(position);

			ImageView avatarImageView = (ImageView)cell.findViewById(R.id.jackpot_winner_list_item_avatarImageView);

			// Reads from the store's 50-slot cache, which loads every avatar on the first call, so
			// ids must be below 50.
			Bitmap avatarImage = GTAndrStore.get().getAvatarBitmaps()[avatar.getAvatarId()];

			avatarImageView.setImageBitmap(avatarImage);

			TextView avatarPriceTextView = (TextView)cell.findViewById(R.id.avatarPrice);

			avatarPriceTextView.setText(getResources().getText(R.string.price_gt_dollar) + " " + avatar.getPrice());

			return cell;
		}
	}
}
