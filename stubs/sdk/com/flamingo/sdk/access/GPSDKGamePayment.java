// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
package com.flamingo.sdk.access;

import android.app.Activity;

/** One purchase; prices in yuan. */
public class GPSDKGamePayment {
    public String mItemId;
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public float mItemOrigPrice;
    public int mItemCount;
    public Activity mCurrentActivity;
    public String mSerialNumber;
    public String mReserved;
}
