/*
 * Shows a wallet's bill history, one row per BillEntity with time, content, balance, frozen amount
 * and either an avatar or a payment icon. Rows are grouped by day. While binding, each holder
 * reads the preceding bill through the adapter and shows the date header only when its day differs
 * from that bill's day. The previous bill's creation time passes through one static BillEntity
 * that all holders and all adapter instances share.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.BillEntity;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class WalletBillsAdapter extends ViewHolderAdapter {

	public WalletBillsAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBillViewHolder(parent, viewType);
	}

	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;
	public static final int TYPE_6 = 6;

	public static final int TYPE_7 = 7;
	public static final int TYPE_8 = 8;

	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;

	public static final int TYPE_11 = 11;
	public static final int TYPE_12 = 12;

	public static final int TYPE_13 = 13;
	public static final int TYPE_14 = 14;

	public static final int TYPE_15 = 15;
	public static final int TYPE_16 = 16;
	public static final int TYPE_17 = 17;


	public static final int TYPE_18 = 18;
	public static final int TYPE_19 = 19;

	public static final int TYPE_20 = 20;

	public static final int TYPE_21 = 21;
	public static final int TYPE_22 = 22;
	public static final int TYPE_23 = 23;

	public static final int TYPE_24 = 24;
	public static final int TYPE_25 = 25;

	public static final int TYPE_26 = 26;

	/**
	 * Static scratch object that is overwritten on every bind. onBindNewData sets its createTime
	 * before reading it, so it carries nothing from one bind to the next.
	 */
	private static BillEntity previousBill = new BillEntity(); // 该条账单之前的上一条账单


	protected BillViewHolder createBillViewHolder(ViewGroup parent, int viewType) {
		View v = ViewFinder.inflate(getContext(), R.layout.adapter_walletbill, null);
		BillViewHolder billViewHolder = new BillViewHolder(v, this);
		return billViewHolder;
	}

	static class BillViewHolder extends ViewHolder<BillEntity> {
		/**
		 * Kept so that a row can read its neighbour with getItem(position - 1) when deciding
		 * whether to show the date.
		 */
		ViewHolderAdapter adapter;

		private TextView dateView;
		private TextView timeView;
		private ImageView avatarView;
		private TextView titleView;

		private TextView frozenView;
		private TextView balanceView;


		public BillViewHolder(View view, ViewHolderAdapter adapter) {
			super(view);
			this.adapter = adapter;
			dateView = (TextView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_date);
			timeView = (TextView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_time);
			avatarView = (ImageView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_avatar);
			titleView = (TextView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_title);
			frozenView = (TextView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_freezon);
			balanceView = (TextView) ViewFinder.findViewById(view, R.id.adapter_wallet_bill_balance);
		}

		@Override
		public void onBindNewData(BillEntity billEntity, int position) {
			// Position 0 has no predecessor, so time 0 is used instead. Its formatted day differs
			// from the bill's day unless the bill also falls on that same day, so the first row
			// normally shows its date.
			if (position == 0){
				previousBill.setCreateTime(0l);
			}else {
				// Assumes every item in the adapter is a BillEntity with a non-null creation time.
				previousBill.setCreateTime(((BillEntity) adapter.getItem(position - 1)).getCreateTime());
			}
			// Both times are cut down to the yyyy.MM.dd day. Two bills minutes apart on the same
			// day compare equal, so the second row hides its date.
			String createTime = TimeUtils.formatTime(billEntity.getCreateTime(), "yyyy.MM.dd");
			String preCreateTime = previousBill != null ? TimeUtils.formatTime(previousBill.getCreateTime(),
					"yyyy.MM.dd") : null;
			if (createTime.equals(preCreateTime)) {              // 如果当前日期与前一条账单的日期一致，则不显示日期
				dateView.setVisibility(View.GONE);
			} else {
				dateView.setVisibility(View.VISIBLE);
				dateView.setText(createTime);
			}
			// The time of day is shown on every row, even when the date header is hidden.
			timeView.setText(TimeUtils.formatTime(billEntity.getCreateTime(), "HH:mm"));
			// Balance and frozen amount are joined into fixed captions as they are, with no number
			// formatting.
			balanceView.setText("余额 " + billEntity.getBalance() + " 元");
			titleView.setText(billEntity.getContent());
			String frozenStr = "冻结总额 " + billEntity.getFrozenAmount() + " 元";
			frozenView.setText(frozenStr);

			String avatar = billEntity.getAvatar();

			Integer payType = billEntity.getPayType();
			// A payment icon is used only when the bill has a pay type and no avatar: 1 picks
			// ic_wallet_alipay, 2 picks ic_wallet_weixinpay, and any other value leaves the image
			// unchanged. When there is an avatar or no pay type, the avatar string goes to
			// ImageDisplayer.
			if (payType != null && TextUtils.isEmpty(avatar)) {
				switch (payType) {
					case 1:
						avatarView.setImageResource(R.drawable.ic_wallet_alipay);
						break;
					case 2:
						avatarView.setImageResource(R.drawable.ic_wallet_weixinpay);
						break;
					default:
						break;
				}
			} else {
				ImageDisplayer.getInstance().displayAvatar(billEntity.getAvatar(), avatarView);
			}
		}
	}
}
