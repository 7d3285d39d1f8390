/*
 * Stand-in for China Mobile's game billing SDK, which no package registry serves. It bills nothing:
 * every billing answers unpaid unless a test's own call of setPaid(true) makes it answer paid.
 */
package cn.cmgame.billing.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {
	/** Called back with the billing index of each billing. */
	public interface BillingCallback {
		void onBillingSuccess(String billingIndex);

		void onBillingFail(String billingIndex);

		void onUserOperCancel(String billingIndex);
	}

	private static boolean paid;
	/** Billing indexes paid once for a product that is not repeated. */
	private static final Set<String> activated = new HashSet<String>();

	/** For tests only: whether billing answers paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Whether a product that is bought once has been paid for. */
	public static boolean getActivateFlag(String billingIndex) {
		return activated.contains(billingIndex);
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			BillingCallback callback) {
		if (!paid) {
			callback.onBillingFail(billingIndex);
			return;
		}
		if (!isRepeated) {
			activated.add(billingIndex);
		}
		callback.onBillingSuccess(billingIndex);
	}
}
